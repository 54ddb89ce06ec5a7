package com.pelvevan.app.screens.mainmenu.main.withdrawal

import unnamed.WithdrawalInfo
import unnamed.launchFlowWithDefaults

internal suspend fun WithdrawalViewModel.WithdrawalStartHandler(info: WithdrawalInfo) {
    // Hides the detail panel before validating, so it never stays over the loading or result view.
    if (moneyFormatter.isDetailInfoShown()) {
        eventChannel.emit(WithdrawalEffect.HideDetailWithdrawalInfo)
    }
    if (validateWithdrawal()) {
        launchFlowWithDefaults(
            setLoading = ::setGlobalProgressVisibility,
            showError = { error ->
                eventChannel.emit(WithdrawalEffect.ShowErrorView(error))
            },
        ) {
            // Payment methods reload only after a successful withdraw; a failure emits
            // ShowErrorView and skips them.
            dispatcherProvider.withdrawal.withdraw(info)
            eventChannel.emit(WithdrawalEffect.ShowWithdrawalSuccessView())
            loadPaymentMethods()
        }
    }
}
