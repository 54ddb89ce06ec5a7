/*
 * One-argument suspend lambda that ignores its input and completes with the captured flow without
 * suspending. invoke builds a fresh copy bound to the passed continuation and runs its body
 * directly with a Unit result. invokeSuspend returns the stored value as is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ResultSuspendLambda(value: DataFlow<Any>, completion: Continuation<Any?>?): SuspendLambda(1, completion), Function1<Any?, Any?> {
    val value = value

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return ResultSuspendLambda(this.value, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as ResultSuspendLambda).invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return value
    }
}
