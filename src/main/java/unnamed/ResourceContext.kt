package unnamed

/**
 * What [StringResourceLookup] asks of its settings: whether the translators' raw-key mode is on,
 * in which every text shows its key instead of the translation.
 */
interface ResourceContext {
    fun showRawKeys(): Boolean
}
