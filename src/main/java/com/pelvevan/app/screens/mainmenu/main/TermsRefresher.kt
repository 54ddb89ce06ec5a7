/*
 * Waits for the first current-user value, then publishes a withdrawal, withdrawals-blocked or
 * fallback verification event, depending on the withdrawal check.
 */
package com.pelvevan.app.screens.mainmenu.main

import com.pelvevan.app.screens.mainmenu.main.MainViewModel.NavigationEvent
import kotlinx.coroutines.flow.first
import unnamed.ifWithdrawalEnabled

internal suspend fun MainViewModel.refreshTerms() {
    val event = dependencies.currentUserUseCase.flow().first()
        .ifWithdrawalEnabled(
            enabled = NavigationEvent.Withdrawal,
            disabled = NavigationEvent.WithdrawalsBlocked,
            fallback = NavigationEvent.Verification,
        )

    events.setValue(event)
}
