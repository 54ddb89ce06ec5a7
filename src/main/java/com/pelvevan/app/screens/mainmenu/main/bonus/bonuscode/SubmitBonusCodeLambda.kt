package com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode

import unnamed.requireValue

private fun EnterBonusCodeViewModel.submitBonusCode() {
    launchDataLoad {
        // requireValue is assumed to fail when no code has been entered, so redeem is never called
        // without one.
        val enteredCode = code.requireValue()

        interactor.repository.redeem(enteredCode)

        // Navigation runs only after redeem returns; if redeem throws, the success screen is
        // skipped.
        navigation.navigate(EnterBonusCodeViewModel.Navigation.Success)
    }
}
