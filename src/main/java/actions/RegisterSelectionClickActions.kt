package actions

import com.pelvevan.app.screens.auth.multiselect.register.RegisterPersonalInfoFragment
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

/** The close button of the registration selection or of the view-based personal-info step. */
class CloseClickAction(private val onClose: () -> Unit) : () -> Unit {
    constructor(fragment: RegisterSelectionFragment) : this({ fragment.viewModel.onCloseClicked() })
    constructor(fragment: RegisterPersonalInfoFragment) : this({ fragment.viewModel.onCloseClicked() })

    override fun invoke() = onClose()
}
