/*
 * Continuation for RegistrationOwner.registerWith that holds the call's saved locals (register
 * data, login data, state and retry flag) across suspensions. On resume it stores the result, sets
 * the top bit of labelBits, and calls registerWith with null, false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.RegisterDataBundle
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RegisterSuspendContinuation(val owner: RegistrationOwner, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var result: Any? = null
    var registerData: RegisterDataBundle? = null
    var savedState: Any? = null
    var loginData: LoginData? = null
    var isRetry: Boolean = false

    var labelBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return owner.registerWith(null, false, this)
    }
}
