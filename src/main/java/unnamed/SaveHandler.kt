package unnamed

/** Saves the locale switch through the [LocaleRepository] (ServiceFactory16, kind 1). */
class SaveHandler(private val repository: LocaleRepository) {
    suspend fun save(enabled: Boolean) = repository.setLocaleEnabled(enabled)
}
