/*
 * A Continuation that can be resumed in two steps: tryResume returns a ResumeToken or null, and
 * that token is later passed to completeResume. Cancellation handlers receive the cause, the value
 * and the context.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

public interface ResumableContinuation<in T> : Continuation<T> {
    public fun tryResume(
        value: T,
        onCancellation: ((cause: Throwable, value: T, context: CoroutineContext) -> Unit)?
    ): ResumeToken?

    public fun cancel(cause: Throwable?): Boolean

    public fun <R : T> resumeWithHandler(value: R, onCancellation: ((cause: Throwable, value: R, context: CoroutineContext) -> Unit)?)

    public fun completeResume(token: Any)
}
