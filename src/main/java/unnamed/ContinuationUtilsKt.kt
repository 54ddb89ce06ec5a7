package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * Resumes [continuation] with the successful result or the failure held by this task's state.
 */
fun <T> CancellableContinuation<T>.resumeWithResult(continuation: Continuation<T>, isUndispatched: Boolean) {
    val state = t()
    val exception = e(state)
    // A non-null exception from the state wins; otherwise the value from f becomes the success
    // result.
    val result = if (exception != null) Result.failure(exception) else Result.success(f(state))
    when {
        // undispatched: resume the delegate directly inside its thread context
        isUndispatched -> {
            // Throws ClassCastException if an undispatched continuation is not a
            // DispatchedWrapper.
            val dispatched = continuation as DispatchedWrapper
            val delegate = dispatched.delegate
            val context = delegate.context
            // The context is switched before resuming and restored in finally, even if resumeWith
            // throws. When a completion exists, clearContext decides whether to restore.
            val oldValue = ThreadContexts.update(context, dispatched.countOrElement)
            val completion = if (oldValue !== ThreadContexts.NO_STATE) {
                UndispatchedContexts.completionFor(delegate, context, oldValue)
            } else {
                null
            }
            try {
                delegate.resumeWith(result)
            } finally {
                if (completion == null || completion.clearContext()) {
                    ThreadContexts.restore(context, oldValue)
                }
            }
        }
        // otherwise, just resume normally
        else -> continuation.resumeWith(result)
    }
}
