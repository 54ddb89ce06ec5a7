package unnamed

import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel3
import kotlinx.coroutines.flow.FlowCollector

/** What LoginViewModel3 collects from its store's long channel: each value runs the view model's login step. */
class LoginInputCollector(private val presenter: LoginViewModel3) : FlowCollector<Long> {

    override suspend fun emit(value: Long) = collect()

    fun collect() {
        // Progress and error go to the presenter's own handlers by reference; the block runs only
        // the login step.
        ViewModelFlowHelpers.launchFlowWithDefaults(presenter, presenter::setGlobalProgressVisibility, presenter::triggerError, null) {
            this.presenter.resolveNextStep()
        }
    }
}
