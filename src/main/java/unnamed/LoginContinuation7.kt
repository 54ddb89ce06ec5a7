/*
 * Holds the suspended state of LoginRepository.loginWithCredentials; its fields keep values
 * between suspensions, and resuming re-enters that method with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.LoginData
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoginContinuation7(val owner: LoginRepository, completion: ContinuationImpl) :
    ContinuationImpl(completion) {

    var verificationData: LoginData? = null
    var loginData: Session? = null
    var result: Any? = null
    var label: Int = 0

    @Throws(
        AppError.AccountVerificationNeededError::class,
        AppError.TwoFactorAuthenticationNeededError::class,
        AppError.UnknownNetworkError::class,
    )
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Or-ing in Int.MIN_VALUE sets the sign bit of label while keeping its lower bits; the
        // re-entered method reads label from this object, with null as its first argument.
        this.label = this.label or Int.MIN_VALUE
        return owner.loginWithCredentials(null, this)
    }
}
