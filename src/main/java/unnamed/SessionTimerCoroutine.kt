/*
 * Coroutine for HomeViewModel that saves the current time as epoch seconds and then refreshes the
 * popover state. label tracks the step: 0 starts the run, 1 resumes after the save, 2 resumes
 * after the refresh.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.Unit

class SessionTimerCoroutine(
    val owner: HomeViewModel,
    continuation: Continuation<in SessionTimerCoroutine>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SessionTimerCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return SessionTimerCoroutine(owner, continuation as Continuation<Any?>)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val intrinsic = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            // Labels 0 and 1 share a branch, so resuming after the save skips straight to the
            // refresh.
            0, 1 -> {
                result.getOrThrow()
                if (label == 0) {
                    label = 1
                    // LocalDateTime.now uses the system zone and toEpochSecond reads it at offset
                    // zero; at 12:00 local time in a UTC+2 zone, the stored value is that of 12:00
                    // UTC.
                    val now = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
                    if (owner.sessionActivity.repository.saveTimestamp(now) === intrinsic) return intrinsic
                }
                val popoverState = owner.popoverState
                // Label 2 is set before suspending, so a resume after the refresh returns Unit
                // unless it failed.
                label = 2
                if (popoverState.refresh(this) === intrinsic) return intrinsic
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> {
                log("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached when neither the save nor the refresh suspended.
        return Unit
    }
}
