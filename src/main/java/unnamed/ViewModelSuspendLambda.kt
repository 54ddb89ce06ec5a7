/*
 * Is the suspend lambda that receives an Int count and updates HomeViewModel's toolbar state.
 * create copies the count into a fresh instance, and invoke unboxes the count and runs the body at
 * once. invokeSuspend has no suspension point and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Shows the notification dot while the received count is above zero
class ViewModelSuspendLambda(
    val v: HomeViewModel,
    continuation: Continuation<in ViewModelSuspendLambda>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var running = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ViewModelSuspendLambda(v, completion as Continuation<in ViewModelSuspendLambda>)
        lambda.running = (value as Number).toInt()
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val running = (p1 as Number).toInt()
        return (create(running, p2 as Continuation<*>) as ViewModelSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val running = this.running
        result.getOrThrow()
        val uiState = v.uiState
        var value: ToolbarState
        // Retries the compare-and-set until no other update changed uiState in between. For
        // example, a count of 3 sets showNotificationDot to true and a count of 0 sets it to
        // false, keeping the other fields.
        do {
            value = uiState.value as ToolbarState
        } while (!uiState.compareAndSet(value, value.copy(showNotificationDot = running > 0)))
        return Unit
    }
}
