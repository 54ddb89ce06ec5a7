/*
 * Hands timeoutMillis and itself to a DelayedActionBlock run through withContext on the background
 * dispatcher.
 */
package unnamed

class TimeoutRunner(
    private val delayedAction: DelayedAction,
) {

    suspend fun awaitWithTimeout(timeoutMillis: Long) {
        CoroutineBuilders.withContext(
            DispatcherSet.background,
            DelayedActionBlock(null, this, timeoutMillis)
        )
    }
}
