package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Entries are flows of string maps, built with the given dispatcher.
 */
abstract class PreferenceEntry(dispatcher: CoroutineDispatcher) : FlowBase<Map<String, String>>(dispatcher) {
    abstract fun getTimestamp(): Long
    abstract fun setTimestamp(timestamp: Long)
    abstract fun getCachedIso(): String
    abstract fun setCachedIso(iso: String)
    abstract fun hasTranslations(): Boolean
}
