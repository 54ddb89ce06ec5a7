package unnamed

import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel3

class LoginInputCollector(private val input: String, private val presenter: LoginViewModel3) {

    fun collect() {
        // Progress and error go to the presenter's own handlers by reference; the block runs only
        // the login with the captured input.
        ViewModelFlowHelpers.launchFlowWithDefaults(presenter, LoginToggleReference(2, presenter, LoginViewModel3::class.java, "setGlobalProgressVisibility", "setGlobalProgressVisibility(Z)V", 4), LoginErrorReference(2, presenter, LoginViewModel3::class.java, "triggerError", "triggerError(Ljava/lang/Throwable;)V", 4), null) {
            this.presenter.login(input)
        }
    }
}
