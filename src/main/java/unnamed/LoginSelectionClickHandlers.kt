package unnamed

import com.pelvevan.app.screens.auth.multiselect.login.LoginSelectionFragment
import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel3.LoginDestination

/*
 * Click handlers of the login-selection screen's buttons, each holding the screen.
 */

/** Bank ID: the e-ID sign-in the Smart-ID screen runs (its view model's bank-ID verification). */
class BankIdClickHandler(private val fragment: LoginSelectionFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigation.value = LoginDestination.SmartId
    }
}

class SmartIdClickHandler(private val fragment: LoginSelectionFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigation.value = LoginDestination.SmartId
    }
}

/** Mobile-ID signs in with an M-signature. */
class MobileIdClickHandler(private val fragment: LoginSelectionFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigation.value = LoginDestination.Msignature
    }
}

class EmailClickHandler(private val fragment: LoginSelectionFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigation.value = LoginDestination.Email
    }
}

/** Help opens the help page in the sign-in sheet. */
class HelpClickHandler(private val fragment: LoginSelectionFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        (activity as ScreenRouter).showDestination(activity.supportFragmentManager, ScreenRouter.Destination.HelpWeb)
    }
}
