package unnamed

import java.util.Locale

/**
 * Resolves display strings from a remote table, with a raw-key mode that returns keys unchanged.
 */
abstract class StringResourceLookup(
    val provider: ResourceContext
) {
    /**
     * Returns [key] itself when raw keys are shown, otherwise the string stored under
     * its lower-case form, or an empty string when there is none.
     */
    fun lookup(key: String): String {
        return if (provider.showRawKeys()) {
            key
        } else {
            // Keys are matched in lower case using the root locale, so lookup does not vary with
            // the device language.
            val lowerKey = key.lowercase(Locale.ROOT)
            getStringTable().stringMap()[lowerKey] ?: ""
        }
    }

    abstract fun getStringTable(): RemoteStringStore

    abstract fun getString(id: Int, default: String, vararg params: Any?): String
}
