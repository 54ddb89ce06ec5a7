/*
 * A two-argument suspend lambda, written out as a state machine, that passes each received value
 * to GameRef.dispatch along with collector. Label 0 is the first run and label 1 is the resume
 * after dispatch suspended. create builds the instance for each call and stores that call's value
 * in it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class CollectSuspendLambda(val collector: GameRef<Any?>, completion: Continuation<Any?>?) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var value: Any? = null

    /**
     * A fresh instance per call keeps each value's label and state apart; the first argument
     * becomes value.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = CollectSuspendLambda(collector, completion as Continuation<Any?>?)
        continuation.value = value
        return continuation as Continuation<Unit>
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as CollectSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = this.label
        // Any label other than 0 or 1 logs an error and returns null instead of resuming.
        if (label != 0) {
            if (label != 1) {
                Logger2.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On a resume after dispatch suspended, a failure carried in result is rethrown here;
            // otherwise the run ends with Unit.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // The cast throws ClassCastException when value is not a ChangeSource.Event.
            val event = value as ChangeSource.Event
            // Set before dispatch, so that a later resume takes the label-1 branch.
            this.label = 1
            // COROUTINE_SUSPENDED is passed up so that the caller waits; any other result means
            // dispatch finished at once.
            if (GameRef.dispatch(collector, event, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
