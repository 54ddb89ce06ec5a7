package com.pelvevan.app.screens.mainmenu.main.balanceoverview


/**
 * Reads the player's status once and maps it to one withdrawal restriction. An unverified player
 * is sent to the verification first.
 */
suspend fun BalanceOverviewViewModel.loadWithdrawalRestrictions() {
    val status = userStatus()
    restrictions.value = when {
        BalanceOverviewViewModel.BLOCKED_WITHDRAWALS in status.blockedActivities.orEmpty() ->
            BalanceOverviewViewModel.Navigation.WithdrawalsBlockedRestriction
        status.verified != true -> BalanceOverviewViewModel.Navigation.VerificationRestriction
        else -> BalanceOverviewViewModel.Navigation.WithdrawalRestriction
    }
}
