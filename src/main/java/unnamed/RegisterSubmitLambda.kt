/*
 * Submits registration by logging in with the bundle's email and password, then routes each login
 * outcome on the view model: success handling, a locked-account effect, error handling, or
 * nothing.
 */
package unnamed

import com.pelvevan.domain.models.auth.LoginData

internal class RegisterSubmitLambda(private val viewModel: RegisterConsentViewModel) {
  suspend fun submit() {
    viewModel.dataBundle.run {
      viewModel.registrationValidator(this, valid = true)

      // requireNotNull throws IllegalArgumentException if either field is null, before any login
      // attempt is made.
      val emailNonNull = requireNotNull(email)
      val passwordNonNull = requireNotNull(password)
      val loginData = LoginData(emailNonNull, passwordNonNull)

      when (val result = viewModel.loginInteractor.login(loginData, false)) {
        LoginInteractor.LoginResult.Success -> viewModel.onLoginSuccess(loginData)
        LoginInteractor.LoginResult.AccountLocked -> viewModel.effects.send(RegisterConsentViewModel.Effect.ShowAccountLocked)
        is LoginInteractor.LoginResult.OtherError -> viewModel.handleError(result.throwable)
        is LoginInteractor.LoginResult.IncorrectCredentials -> viewModel.handleError(result.error)
        is LoginInteractor.LoginResult.SessionTimeout -> viewModel.handleError(result.error)
        // These two outcomes produce no effect and no error here.
        LoginInteractor.LoginResult.TwoFactorAuthenticationNeeded,
        is LoginInteractor.LoginResult.AccountVerificationNeeded -> { }
        is LoginInteractor.LoginResult.Underage -> viewModel.handleError(result.error)
      }
    }
  }
}
