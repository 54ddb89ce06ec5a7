package unnamed

import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordViewModel

/** The new password typed on [viewModel]'s form, which the repeated one must match. */
class ExpectedPasswordProvider(private val viewModel: SetNewPasswordViewModel) : () -> String {
    override fun invoke(): String = viewModel.newPassword.value.orEmpty()
}
