/*
 * Maps the dynamic form's navigation actions onto the fragment's navigation controller. BackAction
 * goes through navigateBack and CloseAction through closeScreen, each given the fragment.
 */
package com.pelvevan.app.screens.mainmenu.main.accountverification

import androidx.navigation.fragment.findNavController
import unnamed.NavAction
import unnamed.closeScreen
import unnamed.navigateBack

/**
 * Forwards navigation actions of the dynamic form to the fragment's navigation controller.
 */
class FormStateActionHandler(
    private val receiver: AccountVerificationDynamicFormFragment,
) : (NavAction) -> Unit {
    override fun invoke(action: NavAction) {
        when (action) {
            NavAction.BackAction -> receiver.findNavController().navigateBack(receiver)
            NavAction.CloseAction -> receiver.findNavController().closeScreen(receiver)
        }
    }
}
