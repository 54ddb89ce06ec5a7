/*
 * Adapts the view model's onToggle into a suspending Boolean callback that forwards each value
 * unchanged.
 */
package unnamed

import com.pelvevan.app.screens.auth.forgotpassword.success.ForgotPasswordSuccessViewModel

class ForgotPasswordSuccessReference(private val viewModel: ForgotPasswordSuccessViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        viewModel.onToggle(value)
    }
}
