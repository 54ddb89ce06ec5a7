/*
 * Exposes a state flow, a suspending enabled toggle and a suspending load.
 */
package unnamed

interface SuspendableSource {
    val state: kotlinx.coroutines.flow.StateFlow<*>
    suspend fun setEnabled(enabled: Boolean): Any?
    suspend fun load()
}
