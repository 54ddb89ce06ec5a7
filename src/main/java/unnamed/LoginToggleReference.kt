/*
 * Callable wrapper that passes the remember flag to the view model's updateToggle.
 */
package unnamed

import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel3

class LoginToggleReference(
    private val viewModel: LoginViewModel3
) {

    suspend operator fun invoke(remember: Boolean) {
        viewModel.updateToggle(remember)
    }
}
