/*
 * Emits the withdrawals account-verification event. If no collector is attached, the event is
 * simply dropped.
 */
package com.pelvevan.app.screens.mainmenu.main.blocked.withdrawals

internal suspend fun emitOpenAccountVerification(viewModel: WithdrawalsBlockedViewModel) {
    viewModel.navigation.emit(WithdrawalsBlockedViewModel.Navigation.OpenAccountVerification)
}
