/*
 * Coroutine body that saves login credentials with a cipher taken from cipherState, then calls
 * observeSettings on the view model. It never suspends, so invokeSuspend runs to the end in one
 * call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel
import com.pelvevan.domain.models.auth.LoginData
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SaveLoginDataLambda(
    val cipherState: os0.b,
    val viewModel: AccountSettingsViewModel,
    val loginData: LoginData,
    continuation: Continuation<in SaveLoginDataLambda>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SaveLoginDataLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return SaveLoginDataLambda(cipherState, viewModel, loginData, continuation as Continuation<Any?>)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val holder = cipherState.a
        val cipher = holder?.b
        // Without a cipher nothing is saved and no error is posted.
        if (cipher != null) {
            // A failure while saving is caught and posted to biometricErrorEvent instead of being
            // thrown.
            runCatching { viewModel.loginDataEncryptor.saveCredentials(loginData, cipher) }.onFailure { throwable ->
                viewModel.biometricErrorEvent.post(throwable)
            }
        }

        // Runs whether saving happened, was skipped or failed.
        viewModel.observeSettings()

        return Unit

    }
}
