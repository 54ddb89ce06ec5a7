/*
 * Holds one suspending fetch of a stored action so it can be started later.
 */
package unnamed

class RunActionSuspend(
    private val runner: ContentSource2,
    private val action: ControllerWrapper,
) {
    /**
     * Suspends until fetch returns, and any exception from fetch reaches the caller.
     */
    suspend fun run() {
        runner.fetch(action)
    }
}
