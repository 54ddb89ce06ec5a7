/*
 * Holds suspended state for LoginViewModel3.resolveNextStep and re-enters that method with itself
 * when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoginContinuation3(
    internal val owner: LoginViewModel3,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion)
{
    internal var sawError = false
    internal var finished = false
    internal var result: Any? = null
    internal var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any?
    {
        this.result = result.value
        // Int.MIN_VALUE sets only the sign bit, so the step in the low bits is kept: 1 becomes
        // -2147483647.
        label = label or Int.MIN_VALUE
        return owner.resolveNextStep(this)
    }
}
