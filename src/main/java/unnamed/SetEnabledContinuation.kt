/*
 * A suspend lambda, run as a state machine, that calls owner.setEnabled(true) once and finishes
 * with Unit, suspending while that call does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure

class SetEnabledContinuation(val owner: LocationStatusProviderImpl, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before the first run, 1 after setEnabled was called.
     */
    var step = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return SetEnabledContinuation(owner, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (step) {
            0 -> {
                result.throwOnFailure()
                step = 1
                // step is set before the call so a later resume lands in branch 1; a non-suspended
                // result finishes at once.
                if (owner.setEnabled(true, this) != coroutineSuspended) {
                    return Unit
                }
                return coroutineSuspended
            }

            1 -> {
                result.throwOnFailure()
                return Unit
            }

            else -> {
                // Any other step only logs and returns null.
                Logger2.d("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    override fun invoke(p1: Any?, p2: Continuation<Unit>): Any? {
        // Each invoke builds a fresh instance and starts it with a success result, so step starts
        // at 0.
        return (create(p1, p2) as SetEnabledContinuation).invokeSuspend(Result.success(Unit))
    }
}
