/*
 * Takes the entered bonus code, redeems it through the repository and then posts the Success
 * navigation event.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode

import unnamed.launchFlowWithDefaults
import unnamed.requireValue

private fun EnterBonusCodeViewModel.submitBonusCode() {
    launchFlowWithDefaults(::setGlobalProgressVisibility, ::showErrorDialog) {
        val enteredCode = code.requireValue()

        interactor.repository.redeem(enteredCode)

        // Runs only if redeem returns without throwing.
        navigation.postValue(EnterBonusCodeViewModel.Navigation.Success)
    }
}
