/*
 * Suspend lambda bound to a LoginViewModel; running it executes the view model's loginTracker
 * delegate and returns the result of that call.
 */
package unnamed

import com.pelvevan.app.screens.auth.login.LoginViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ResetLoginLambda(
    val loginScreen: LoginViewModel,
    continuation: Continuation<in ResetLoginLambda>?,
) : SuspendLambda(1, continuation as Continuation<Any?>?), Function1<Any?, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        ResetLoginLambda(loginScreen, completion as Continuation<in ResetLoginLambda>)

    /**
     * The argument is taken as the completion: a new instance is created for it and started with a
     * Unit result.
     */
    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as ResetLoginLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return loginScreen.loginTracker.delegate.execute()
    }
}
