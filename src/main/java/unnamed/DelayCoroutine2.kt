/*
 * Single-argument suspend lambda that finishes without suspending: invoke builds a fresh copy
 * through create and runs its body at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda whose result is the value built from 10000L.
class DelayCoroutine2(arity: Int, continuation: Continuation<Any?>?) : SuspendLambda(arity, continuation), (Any?) -> Any? {

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        DelayCoroutine2(1, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as DelayCoroutine2).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, so the value is only produced on success.
        result.getOrThrow()
        return ValueFactory.fromLong(10000L)
    }
}
