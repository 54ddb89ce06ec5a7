package com.pelvevan.app.screens.mainmenu.main.withdrawal

import androidx.lifecycle.viewModelScope
import unnamed.WithdrawalInfo
import unnamed.launchFlowWithDefaults

internal suspend fun WithdrawalViewModel.WithdrawalStartHandler(info: WithdrawalInfo) {
    // Hides the detail panel before validating, so it never stays over the loading or result view
    // (the detail is the confirmation this handler answers, so it is shown whenever it runs).
    ResetEmitter(this)(viewModelScope)
    if (validateForm()) {
        launchFlowWithDefaults(
            progress = ::setGlobalProgressVisibility,
            onError = { error ->
                effectsFlow.tryEmit(WithdrawalEffect.ShowErrorView(error))
            },
        ) {
            // Payment methods reload only after a successful withdraw; a failure emits
            // ShowErrorView and skips them.
            withdrawalRepository.confirmWithdrawal(info)
            effectsFlow.emit(WithdrawalEffect.ShowWithdrawalSuccessView())
            loadPaymentMethods()
        }
    }
}
