package unnamed

/**
 * The translations fetched from the operator, keyed by their lower-case key, as
 * [StringResourceLookup] reads them.
 */
interface RemoteStringStore {
    fun stringMap(): Map<String, String>
}
