/*
 * Handles a login failure by tracking AnalyticsEvent.LoginFailed first, then passing the error to
 * the view model's handler.
 */
package unnamed

import com.pelvevan.app.screens.auth.login.LoginViewModel

internal class LoginErrorHandler(
    private val viewModel: LoginViewModel
) {
    suspend fun handle(error: Throwable) {
        viewModel.analytics.track(AnalyticsEvent.LoginFailed)
        viewModel.errorHandler.handle(error)
    }
}
