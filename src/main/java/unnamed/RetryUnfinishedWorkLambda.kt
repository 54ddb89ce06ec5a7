/*
 * Retry predicate for a flow: it logs the failure, waits 30 seconds per attempt capped at
 * WorkListenerConfig.INTERVAL_MS, then returns true to ask for another try.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.min

class RetryUnfinishedWorkLambda {
    suspend operator fun invoke(scope: FlowCollector<*>, cause: Throwable, attempt: Long): Boolean {
        Logger3.getInstance()
            .errorWithThrowable(WorkListenerConfig.TAG, "Cannot check for unfinished work", cause)

        // Example: attempt 2 waits 60 000 ms, unless INTERVAL_MS is smaller.
        val delayMs = min(attempt * 30_000, WorkListenerConfig.INTERVAL_MS)

        delay(delayMs)

        return true
    }
}
