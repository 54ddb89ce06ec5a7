package unnamed

/**
 * Suspend lambda that calls [SchedulerState.applyDelay] with the current delay plus three.
 */
internal class RetryDelayLambda(
    private val `$this_execute`: SchedulerState,
) {
    suspend fun invoke() {
        // The delay grows by exactly three per call. For example, 100 becomes 103.
        val delayMs = `$this_execute`.currentDelay() + 3
        `$this_execute`.applyDelay(delayMs)
    }
}
