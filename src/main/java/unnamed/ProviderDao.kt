package unnamed

/** The casino game providers (table providers). */
interface ProviderDao {
    suspend fun getProvider(id: Long): ProviderEntity?

    suspend fun insertProviders(providers: List<ProviderEntity>)

    suspend fun deleteProviders()
}
