/*
 * A two-argument suspend lambda that sets dismissState to false when run. It then passes
 * expandedState and false to InputValidation.updateFlag and finishes with Unit without suspending.
 * create builds a fresh instance with the same two states for each invocation, and invoke runs
 * that instance with a success result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ResetFlagsSuspendLambda(val dismissState: MutableObservableValue<Boolean>, val expandedState: MutableObservableValue<Boolean>, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = ResetFlagsSuspendLambda(dismissState, expandedState, completion as Continuation<Any?>?) as Continuation<Unit>

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ResetFlagsSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, before either flag changes.
        result.getOrThrow()
        val regex: Regex = InputValidation.regex
        dismissState.setValue(false)
        InputValidation.updateFlag(expandedState, false)
        return Unit
    }
}
