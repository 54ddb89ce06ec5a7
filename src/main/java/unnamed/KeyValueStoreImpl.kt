package unnamed

/** The [KeyValueStore] DependencyModuleInit binds: each setter feeds its matching channel. */
class KeyValueStoreImpl : KeyValueStore {
    private val longs = BufferedEventChannel<Long>()
    private val strings = BufferedEventChannel<String>()

    override fun observeLong(): EventChannel<Long> = longs

    override fun setLong(value: Long) {
        longs.trySend(value)
    }

    override fun observeString(): EventChannel<String> = strings

    override fun setString(value: String) {
        strings.trySend(value)
    }
}
