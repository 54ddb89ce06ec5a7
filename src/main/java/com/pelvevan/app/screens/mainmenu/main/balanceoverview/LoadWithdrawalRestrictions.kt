package com.pelvevan.app.screens.mainmenu.main.balanceoverview

import unnamed.awaitFirst
import unnamed.selectByFlag

/**
 * Takes the first value from the router flow and maps it to one withdrawal restriction. When
 * limits are hit, it shares the Verification outcome with deposits.
 */
suspend fun BalanceOverviewViewModel.loadWithdrawalRestrictions() {
    restrictions.value = router
        .flow()
        .awaitFirst()
        .selectByFlag(
            enabled = BalanceOverviewViewModel.RestrictionType.Withdrawal,
            disabled = BalanceOverviewViewModel.RestrictionType.WithdrawalsBlocked,
            limitsHit = BalanceOverviewViewModel.RestrictionType.Verification,
        )
}
