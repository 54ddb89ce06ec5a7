/*
 * Notifies the login view model of a location-check toggle before storing it, so that callback
 * still sees the old locationChecked.
 */
package unnamed

import com.pelvevan.app.screens.auth.login.LoginViewModel

class LoginToggleLambda(
    private val presenter: LoginViewModel
) {

  suspend operator fun invoke(enabled: Boolean) {
    this.presenter.onLocationCheckChanged(enabled)
    this.presenter.locationChecked = enabled
  }
}
