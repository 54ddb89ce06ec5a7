package unnamed

/**
 * Entries are flows of string maps, built with the given cache strategy.
 */
abstract class PreferenceEntry(c: CacheStrategy) : FlowBase<Map<String, String>>(c) {
    abstract var timestamp : Long
    abstract var key: String
    abstract val isEnabled: Boolean
}
