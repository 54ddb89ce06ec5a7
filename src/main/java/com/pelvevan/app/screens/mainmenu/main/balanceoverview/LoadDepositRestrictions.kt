package com.pelvevan.app.screens.mainmenu.main.balanceoverview

import unnamed.awaitFirst
import unnamed.selectByProduct

/**
 * Takes the first value from the router flow and maps it to one deposit restriction, shown once
 * through the restrictions event.
 */
suspend fun BalanceOverviewViewModel.loadDepositRestrictions() {
    restrictions.value = router
        .flow()
        .awaitFirst()
        .selectByProduct(
            default = BalanceOverviewViewModel.RestrictionType.Deposit,
            blocked = BalanceOverviewViewModel.RestrictionType.DepositsBlocked,
            depositInVerification = BalanceOverviewViewModel.RestrictionType.Verification,
        )
}
