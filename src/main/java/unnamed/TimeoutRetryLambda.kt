package unnamed

import timber.log.Timber
import kotlin.jvm.internal.Ref

/**
 * Utility that will return the results of a suspending lambda with retries in an infinite loop
 */
class TimeoutRetryLambda(
    private val action: Fetcher,
    private val timeoutMillis: Long
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Ref.ObjectRef<Any?>().apply {
        // Loops until action returns non-null. A successful null result retries at once, with no
        // delay.
        do {
            val result = runCatching { action.invoke() }

            if (result.isSuccess) {
                this.element = result.getOrNull()
            } else {
                val exception = result.exceptionOrNull()
                if (exception != null) {
                    // Each failure waits timeoutMillis, then is logged before the next attempt.
                    DelayUtil.delay(timeoutMillis)
                    Timber.e(exception)
                }
            }
        } while (this.element == null)
    }.element
}
