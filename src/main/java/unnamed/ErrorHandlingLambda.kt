/*
 * Passes an error on to the forgot-username presenter, first tagging network errors with a fixed
 * message resource id.
 */
package unnamed

import com.pelvevan.app.screens.auth.forgotusername.ForgotUsernamePresenter
import com.pelvevan.domain.models.AppError

class ErrorHandlingLambda(private val presenter: ForgotUsernamePresenter) {

  suspend operator fun invoke(error: Throwable) {
    if (error is AppError.NetworkError) {
      error.messageId = 2132083308
    }

    this.presenter.handleError(error)
  }
}
