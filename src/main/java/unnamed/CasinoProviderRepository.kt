package unnamed

/** The casino's game providers from the operator, kept after the first answer until a refresh. */
class CasinoProviderRepository(private val api: CasinoApi) : ToggleRepository {
    private var providers: List<Provider>? = null

    override suspend fun loadProviders(refresh: Boolean): List<Provider> =
        providers.takeUnless { refresh }
            ?: api.getProviders().map { Provider(it.id, it.name, it.translatedName) }.also { providers = it }
}
