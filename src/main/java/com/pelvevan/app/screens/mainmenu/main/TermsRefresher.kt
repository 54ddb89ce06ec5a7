package com.pelvevan.app.screens.mainmenu.main

import com.pelvevan.app.screens.mainmenu.main.MainViewModel.NavigationEvent
import unnamed.first
import unnamed.ifWithdrawalEnabled

/**
 * Only the first user status is read, so later status changes do not affect the chosen event.
 */
internal suspend fun MainViewModel.refreshTerms() {
    val event = balanceSource.userStatusFlow().first()
        .ifWithdrawalEnabled(
            enabled = NavigationEvent.Withdrawal,
            disabled = NavigationEvent.WithdrawalsBlocked,
            fallback = NavigationEvent.Verification,
        )

    events.j(event)
}
