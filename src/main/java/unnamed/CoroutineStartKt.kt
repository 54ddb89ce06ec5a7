/*
 * Starts a suspend block on a BaseCoroutine receiver by creating, intercepting and resuming its
 * continuation with Unit; failures during that start go to the completion.
 */
package unnamed

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.DispatchException

fun <T> (suspend BaseCoroutine<T>.() -> T).startCoroutineUndispatched(receiver: BaseCoroutine<T>, completion: BaseCoroutine<T>) {
    try {
        resume(Unit, createCoroutine(receiver, completion, this).intercepted())
    } catch (e: Throwable) {
        // A DispatchException is unwrapped to its cause, so the completion and the caller get the
        // underlying failure.
        val exception = if (e is DispatchException) e.cause else e
        completion.resumeWithException(exception)
        throw exception
    }
}
