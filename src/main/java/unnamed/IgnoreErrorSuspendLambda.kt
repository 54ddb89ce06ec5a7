/*
 * Suspend lambda over a Throwable that finishes with Unit without reading the error: invoke builds
 * a fresh instance through create and runs invokeSuspend on it with a success result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class IgnoreErrorSuspendLambda(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), Function2<Throwable, Continuation<Any?>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return IgnoreErrorSuspendLambda(2, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Throwable, p2: Continuation<Any?>): Any? {
        val lambda = create(p1, p2) as IgnoreErrorSuspendLambda
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Only a failed result, such as a resumed continuation could pass, is rethrown here.
        result.getOrThrow()
        return Unit
    }
}
