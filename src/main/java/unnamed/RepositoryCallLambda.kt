/*
 * Runs owner.analytics.load for the captured key as a one-argument suspend lambda. invoke starts a
 * fresh copy made by create, and invokeSuspend steps through two states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class RepositoryCallLambda(
    private val owner: LoginViewModel,
    private val key: String,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    private var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> = RepositoryCallLambda(
        owner, key, completion as Continuation<Any?>)

    override fun invoke(p1: Any?): Any? = (create(p1 as Continuation<*>) as RepositoryCallLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // label is set before the call, so a resumption after load suspends lands in state
                // 1.
                label = 1
                // Calls the suspending load with this lambda as its continuation.
                val load = owner.analytics::load as (String, Continuation<Any?>) -> Any?
                return load(key, this)
            }
            // getOrThrow returns the value from load or rethrows its failure.
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
