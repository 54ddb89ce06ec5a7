/*
 * Two-argument suspend lambda with two states: state 0 awaits the token, and state 1 finishes
 * after a resume. invoke builds a fresh copy through create and runs it, so every call starts from
 * label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine that suspends until [CancellationToken.await] returns.
 */
class SuspendTaskRunner(
    val task: CancellationToken,
    continuation: Continuation<in SuspendTaskRunner>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), (Any?, Any?) -> Any? {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendTaskRunner(task, completion as Continuation<in SuspendTaskRunner>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendTaskRunner).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendCoroutineUninterceptedOrReturn = COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                result.getOrThrow()
                // label moves to 1 before await, so when the token resumes this continuation it
                // goes straight to the finish instead of awaiting again.
                this.label = 1
                if (this.task.await(this) == suspendCoroutineUninterceptedOrReturn) {
                    return suspendCoroutineUninterceptedOrReturn
                }
                return Unit
            }

            1 -> {
                // Any failure the await resumed with is rethrown here rather than swallowed.
                result.getOrThrow()
                return Unit
            }

            else -> {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

}
