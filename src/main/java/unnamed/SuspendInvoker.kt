/*
 * Wraps a call to param1.config.createSharedFlow(param2) as a suspend lambda with no receiver.
 * invoke builds a fresh instance through create and runs it at once, rethrowing any failure passed
 * in and returning the flow directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendInvoker(
    val param1: EventDispatcher,
    val param2: ClientEvent<Any?>,
    continuation: Continuation<SuspendInvoker?>?
) : SuspendLambda(1, continuation as Continuation<Any?>?), Function1<Continuation<*>, Any?> {
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SuspendInvoker(param1, param2, completion as Continuation<SuspendInvoker?>?)
    }

    override fun invoke(p1: Continuation<*>): Any? {
        return (create(p1) as SuspendInvoker).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return param1.config.createSharedFlow(param2)
    }
}
