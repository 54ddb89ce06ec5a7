/*
 * Wraps updater and timeout in a ScopedTimeoutAction and runs it through Flows.runWith, but only
 * when owner has timeouts enabled and a timeoutSource; otherwise nothing happens.
 */
package unnamed

class ScopedTimeoutLambda(private val owner: TimeoutSetting) :
    suspend (SuspendingUpdater, Timeout) -> Unit {

    override suspend fun invoke(updater: SuspendingUpdater, timeout: Timeout) {
        with(owner) {
            val currentTimeoutFlow = timeoutSource
            if (timeoutEnabled && currentTimeoutFlow != null) {
                val scopedUpdater = ScopedTimeoutAction(updater, timeout, currentTimeoutFlow, owner)
                Flows.runWith(scopedUpdater)
            }
        }

    }
}
