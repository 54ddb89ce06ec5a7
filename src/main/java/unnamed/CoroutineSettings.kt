/*
 * Declares a timer-state flow, an enable switch and a suspending data fetch.
 */
package unnamed

interface CoroutineSettings {
    val stateFlow: DataFlow<TimerState>

    fun setEnabled(enabled: Boolean)

    suspend fun fetchData(eventId: Int? = 3, eventIdType: Int?, isRefresh: Boolean = true)
}
