package actions

import com.pelvevan.app.screens.auth.multiselect.register.RegisterSelectionFragment

/** The registration selection's button clicks, each handed to the screen's view model. */
class LoginButtonClickAction(private val fragment: RegisterSelectionFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onLoginClicked()
}

class SmartIdClickAction(private val fragment: RegisterSelectionFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onSmartIdClicked()
}

class CredentialsClickAction(private val fragment: RegisterSelectionFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onCredentialsClicked()
}

class SignatureClickAction(private val fragment: RegisterSelectionFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onSignatureClicked()
}

class CloseClickAction(private val fragment: RegisterSelectionFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onCloseClicked()
}
