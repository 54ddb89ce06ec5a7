/*
 * A coroutine body run with a RegistrationStepDto: it logs the step through Timber, stores the
 * current time in milliseconds through owner.logger, and finishes with Unit without suspending.
 * create puts the step on a fresh instance sharing the same owner, and invoke runs that instance
 * at once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import timber.log.Timber

class RegistrationObserveCoroutine(
    val owner: WebsocketManager,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RegistrationObserveCoroutine(owner, completion as Continuation<Any?>)
            .apply { this.value = value }
    }

    /**
     * p1 is cast to RegistrationStepDto here, so any other value fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as RegistrationStepDto, p2 as Continuation<*>) as RegistrationObserveCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = value as RegistrationStepDto
        Timber.i("setupDynamicRegistrationConnectionLogic inside observe oneach: ${step}")
        owner.logger.setCurrentValue(System.currentTimeMillis())
        return Unit
    }
}
