/*
 * Wraps a continuation so that thread-context state captured at creation is kept in a ThreadLocal
 * and undone when the coroutine completes or resumes. setThreadLocalContext marks the wrapper and
 * saves the context with its state. clearThreadLocal restores that state and discards it.
 * shouldRestoreContext tells afterResume whether it should restore the delegate's state itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal class ThreadLocalContextContinuation<T>(
    delegate: Continuation<T>,
    context: CoroutineContext,
) : ContinuationBase<T>(delegate, context.takeIf { it[ContextKey] != null } ?: context + ContextKey) {
    @Volatile
    private var threadLocalIsSet = false
    val savedThreadContext = ThreadLocal<Pair<CoroutineContext, Any?>>()

    init {
        // When the delegate's interceptor is not a RequestContext, the state is updated, restored
        // at once, and saved for later cleanup.
        if (delegate.context[ContinuationInterceptor] !is RequestContext) {
            val result = context.updateState(null)
            context.restoreState(result)
            setThreadLocalContext(context, result)
        }
    }

    override fun afterCompletion() {
        clearThreadLocal()
    }

    fun shouldRestoreContext(): Boolean {
        // Once the flag is set, an empty slot on this thread means the saved state was already
        // consumed, so the caller skips its own restore; the slot is emptied either way.
        val shouldSkipRestore = threadLocalIsSet && savedThreadContext.get() == null
        savedThreadContext.remove()
        return !shouldSkipRestore
    }

    fun clearThreadLocal() {
        if (threadLocalIsSet) {
            val result = savedThreadContext.get()
            if (result != null) {
                result.first.restoreState(result.second)
            }
            savedThreadContext.remove()
        }
    }

    fun setThreadLocalContext(
        context: CoroutineContext,
        result: Any?,
    ) {
        threadLocalIsSet = true
        savedThreadContext.set(context to result)
    }

    override fun afterResume(state: Any?) {
        clearThreadLocal()
        val narrow: Result<T> = recoverResult(state)
        with(delegate) {
            val context = context
            var subject: ThreadLocalContextContinuation<*>? = null
            val currentVal = context.updateState(null)
            if (currentVal !== UNDEFINED) {
                subject = updateCoroutineContext(this, context, currentVal)
            }
            try {
                resumeWith(narrow)
            } catch (t: Throwable) {
                // The state is restored on both the throwing and the normal path, unless the
                // wrapper reports that it must be skipped.
                if (subject == null || subject.shouldRestoreContext()) {
                    context.restoreState(currentVal)
                }
                throw t
            }
            if (subject == null || subject.shouldRestoreContext()) {
                context.restoreState(currentVal)
            }
        }
    }
}
