/*
 * Suspending error callback that posts any Throwable to the view model's effects as an
 * ErrorEffect.
 */
package unnamed

import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordViewModel

class ForgotPasswordErrorHandler(
  private val viewModel: ForgotPasswordViewModel,
) : suspend (Throwable) -> Unit {
  override suspend fun invoke(error: Throwable) {
    viewModel.effects.post(ForgotPasswordViewModel.ForgotPasswordEffect.ErrorEffect(error))
  }
}
