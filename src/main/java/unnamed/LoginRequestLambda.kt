/*
 * Resolves a login attempt for an email through the view model's tracker and turns the result into
 * one view-model action. That action is continuing to the next step, emitting a navigation
 * destination, passing a throwable to handleError, or emitting an underage error.
 */
package unnamed

import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel3

private suspend fun loginRequestLambda2(viewModel: LoginViewModel3, email: String) {
    // The flag is set before the suspending resolve call, so it is already true while resolution
    // runs; nothing in this function clears it.
    viewModel.googleSignInPending = true
    when (val loginResolution = viewModel.tracker.resolve(email)) {
        LoginResolver.Result.Next -> viewModel.resolveNextStep()
        // Network, server and crash results below all take the same path: their throwable goes to
        // handleError.
        LoginResolver.Result.Blocked -> viewModel.navigation.emit(LoginViewModel3.LoginDestination.LockedDestination)
        is LoginResolver.Result.NetworkError -> viewModel.handleError(
            loginResolution.throwable
        )
        is LoginResolver.Result.ServerError -> viewModel.handleError(
            loginResolution.throwable
        )
        is LoginResolver.Result.Crash -> viewModel.handleError(
            loginResolution.throwable
        )
        is LoginResolver.Result.Verification -> viewModel.navigation.emit(
            LoginViewModel3.LoginDestination.VerificationDestination(
                loginResolution.registrationId,
                loginResolution.onlyIdenfy
            )
        )
        is LoginResolver.Result.Underage -> viewModel.errors.emit(
            LoginViewModel3.LoginError.UnderageError(
                loginResolution.throwable
            )
        )
    }
}
