/*
 * Holds the suspended state of LoginViewModel.resolveLoginAction, with fields for the login data,
 * dialog type and verification flag; invokeSuspend stores the result and calls resolveLoginAction
 * again with null, false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.app.screens.auth.login.LoginViewModel
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogType
import com.pelvevan.domain.models.auth.LoginData
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoginContinuation6(
    private val loginScreen: LoginViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var loginData: LoginData? = null
    var dialogType: ResponsibleGamingDialogType? = null
    var isVerified: Boolean = false

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits.
        this.label = this.label or Int.MIN_VALUE
        return loginScreen.resolveLoginAction(null, false, this)
    }
}
