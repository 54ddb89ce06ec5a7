package unnamed

/** The [KeyValueStore] DependencyModuleInit binds: each setter feeds its matching channel. */
class KeyValueStoreImpl : KeyValueStore {
    private val longs = BufferedEventChannel<Long>()
    private val strings = BufferedEventChannel<String>()

    override fun observeLong(): EventChannel<Long> = longs

    override fun setLong(query: Long) {
        longs.trySend(query)
    }

    override fun observeString(): EventChannel<String> = strings

    override fun setString(query: String) {
        strings.trySend(query)
    }
}
