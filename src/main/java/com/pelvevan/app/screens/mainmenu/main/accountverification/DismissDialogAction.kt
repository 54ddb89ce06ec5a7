package com.pelvevan.app.screens.mainmenu.main.accountverification

import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R

/**
 * Pops the back stack down to the account verification form destination.
 */
class DismissDialogAction(
    private val receiver: AccountVerificationDynamicFormFragment,
) : () -> Unit {
    /**
     * Passing false keeps the form destination on the stack and removes only the screens above it.
     */
    override fun invoke() {
        receiver.findNavController().popBackStack(R.id.accountVerificationDynamicFormFragment, false)
    }
}
