/*
 * A coroutine body that takes a Throwable, logs it through Timber as an error and finishes with
 * Unit without suspending; create copies the argument onto a fresh instance, which invoke then
 * runs at once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import timber.log.Timber

class ErrorLoggingCoroutine(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion),
    Function2<Any?, Any?, Any?> {
    var error: Any? = null
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ErrorLoggingCoroutine(2, completion as Continuation<Any?>).apply {
            this
                .error = value
        }
    }

    /**
     * p1 is cast to Throwable here, so any other value fails with ClassCastException before
     * anything is logged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as Throwable, p2 as Continuation<*>) as ErrorLoggingCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        Timber.e(error as Throwable)
        return Unit
    }
}
