package com.pelvevan.app.screens.mainmenu.main.balanceoverview


/**
 * Reads the player's status once and maps it to one deposit restriction, shown once through the
 * restrictions event.
 */
suspend fun BalanceOverviewViewModel.loadDepositRestrictions() {
    val status = userStatus()
    restrictions.value = if (BalanceOverviewViewModel.BLOCKED_DEPOSITS in status.blockedActivities.orEmpty()) {
        BalanceOverviewViewModel.Navigation.DepositsBlockedRestriction
    } else {
        BalanceOverviewViewModel.Navigation.DepositRestriction
    }
}
