/*
 * Callable wrapper that passes a boolean straight to the forgot-password view model's setEnabled.
 */
package unnamed

import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordViewModel

internal class ForgotPasswordFunctionRef(
    private val forgotPasswordViewModel: ForgotPasswordViewModel
) {
    suspend operator fun invoke(state: Boolean) {
        forgotPasswordViewModel.setEnabled(state)
    }
}
