package unnamed

/** The operator's texts in the player's language: loaded from the server and kept for the next start. */
class TranslationsCacheUseCase(
    private val service: TranslationsService,
    private val store: TranslationCacheStore,
) : RemoteStringStore {
    /** The texts in use, by translation key. */
    @Volatile
    var translations: Map<String, String> = emptyMap()
        private set

    override fun stringMap(): Map<String, String> = translations

    /** True when texts are kept for the language last loaded. */
    fun isCached(): Boolean = store.hasTranslations()

    /** Uses the kept texts, when they are in [iso]; else loads them. */
    suspend fun applyCached(iso: String) {
        if (store.getCachedIso() == iso) translations = store.load() else load(iso)
    }

    suspend fun load(iso: String) {
        val loaded = service.getTranslations(iso)
        store.save(loaded)
        store.setCachedIso(iso)
        store.setTimestamp(System.currentTimeMillis())
        translations = loaded
    }
}
