/*
 * Pushes the account-verification event, suspending until any current collector takes it.
 */
package com.pelvevan.app.screens.mainmenu.main.blocked.deposits

internal suspend fun emitOpenAccountVerification(viewModel: DepositsBlockedViewModel) {
    viewModel.navigation.emit(DepositsBlockedViewModel.Navigation.OpenAccountVerification)
}
