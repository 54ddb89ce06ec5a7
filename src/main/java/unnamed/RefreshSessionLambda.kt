/*
 * Runs a two-step coroutine for HomeViewModel: it shows a withdrawal block reason in the popover
 * state, then emits the wallet state. label records which step a resume continues from, and invoke
 * builds a fresh copy through create before running it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class RefreshSessionLambda(
    val host: HomeViewModel,
    continuation: Continuation<in RefreshSessionLambda>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke starts from a new instance with label 0, so the host is reused but step
        // state is not shared between runs.
        return (create(p1, p2 as Continuation<*>) as RefreshSessionLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return RefreshSessionLambda(host, continuation as Continuation<Any?>)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val intrinsic = CoroutineSingletons.COROUTINE_SUSPENDED

        // On resume, result holds the outcome of the last suspended call, and getOrThrow rethrows
        // a failure before the next step runs.
        when (label) {
            0 -> {
                val popoverState = host.popoverState
                val reason = BlockReason.Withdrawal.INSTANCE
                // Label 1 is set before show suspends, so a resume lands in branch 1 and, unless
                // it failed, goes on to emitting the wallet state.
                label = 1
                if (popoverState.show(reason, this) === intrinsic) return intrinsic
            }
            1 -> {
                result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                // Label 2 means emitWalletState has already finished, so the coroutine completes
                // here.
                return Unit
            }
            else -> {
                log("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Set before emitting, so a suspended emit resumes into branch 2.
        label = 2
        if (HomeViewModel.emitWalletState(host, this) === intrinsic) return intrinsic

        return Unit

    }
}
