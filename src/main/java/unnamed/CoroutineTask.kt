/*
 * Runs a suspend block as a coroutine whose receiver and completion are this task; the
 * continuation is created undispatched at construction and is only dispatched through the
 * context's interceptor in onStart.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.DispatchException

class CoroutineTask<T>(
    context: CoroutineContext,
    block: suspend TaskScope.() -> T
) : Deferred2<T>(context, false) {
    @JvmField
    val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        try {
            continuation.intercepted().resumeCancellable(Unit)
        } catch (e: Throwable) {
            // A DispatchException wraps the dispatcher's own failure, so its cause is both
            // recorded as the task's result and rethrown.
            val cause = if (e is DispatchException) e.cause else e
            resumeWith(Result.failure(cause))
            throw cause
        }
    }
}
