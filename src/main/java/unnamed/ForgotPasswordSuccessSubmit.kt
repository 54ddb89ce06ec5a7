/*
 * When invoked, calls sendResetEmail on the view model's repository service with the view model's
 * email value.
 */
package unnamed

import com.pelvevan.app.screens.auth.forgotpassword.success.ForgotPasswordSuccessViewModel

class ForgotPasswordSuccessSubmit(
    private val screen: ForgotPasswordSuccessViewModel
) {
    suspend operator fun invoke() {
        screen.repository.service.sendResetEmail(screen.email)
    }
}
