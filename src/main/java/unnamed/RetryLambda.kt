/*
 * Moves the scheduler back three positions from its current index.
 */
package unnamed

class RetryLambda(@JvmField val state: SchedulerState) {
    suspend fun retry() {
        val current: Int = this.state.currentIndex()
        SchedulerState.moveToIndex(this.state, current - 3)
    }
}
