package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.DispatchException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Task that resumes its delegate continuation with the state taken from [takeState].
 */
abstract class DispatchedTask<in T>(
    @JvmField
    public var resumeMode: Int
) : Task() {
    /**
     * Returns the state to resume the delegate continuation with.
     */
    public abstract fun takeState(): Any?

    /**
     * Called with the cause when the job of the continuation is already cancelled.
     */
    public open fun cancelCompletedResult(cause: CancellationException) {}

    @Suppress("UNCHECKED_CAST")
    public open fun <T> getSuccessfulResult(state: Any?): T = state as T

    /**
     * Only a JobState counts as a failure; any other state is treated as success.
     */
    public open fun getExceptionalResult(state: Any?): Throwable? = (state as? JobState)?.cause

    public abstract fun getDelegate(): Continuation<T>

    fun handleFatalException(exception: Throwable) {
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception)
        handleCoroutineException(reason, getDelegate().context)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun run() {
        try {
            // If the delegate is not a DispatchedContinuation, the cast throws and the error is
            // reported as fatal below.
            val delegate = getDelegate() as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val countOrElement = delegate.countOrElement
            val context = continuation.context
            // Thread context elements are installed before resuming and restored in the finally
            // block.
            val oldValue = updateThreadContext(context, countOrElement)
            val undispatchedCompletion =
                if (oldValue !== NO_THREAD_ELEMENTS) {
                    updateUndispatchedCompletion(continuation, context, oldValue)
                } else {
                    null
                }
            try {
                val jobContext = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation, otherwise the original exception
                 * will be silently lost.
                 */
                // Resume modes 1 and 2 are the cancellable ones.
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) jobContext[Job] else null
                // A cancelled job overrides a successful result: cancelCompletedResult runs first,
                // then the continuation gets the cancellation exception.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    cancelCompletedResult(cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            } finally {
                // Restores here only if there is no undispatched completion or it reports the
                // context cleared.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: DispatchException) {
            // A DispatchException is reported by its cause; any other throwable is wrapped as an
            // internal fatal error.
            handleCoroutineException(e.cause, getDelegate().context)
        } catch (e: Throwable) {
            handleFatalException(e)
        }
    }
}
