package unnamed

import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordViewModel

/**
 * Forwards focus changes to the view model's onPasswordFocusChanged handler.
 */
internal class SetNewPasswordReference(private val viewModel: SetNewPasswordViewModel) : suspend (Boolean) -> Unit {

    override suspend fun invoke(focused: Boolean) {
        this.viewModel.onPasswordFocusChanged(focused)
    }

}
