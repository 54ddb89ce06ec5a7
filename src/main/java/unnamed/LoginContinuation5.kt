/*
 * Resumes LoginViewModel.submitPin on behalf of owner.
 */
package unnamed

import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoginContinuation5(val owner: LoginViewModel, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The Result wrapper is stored whole, so submitPin reads the outcome from this field.
        this.result = result
        // Sets the sign bit of label while keeping its lower bits.
        label = label or Int.MIN_VALUE
        return LoginViewModel.submitPin(owner, null, this)
    }
}
