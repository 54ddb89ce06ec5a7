/*
 * Splits raw balances into three formatted groups for the Ready state: overall, my bets and sports
 * bets. Each group pairs a headline sum with its parts. The raw amounts are summed first, then
 * formatted once by the given formatter.
 */
package com.pelvevan.app.screens.mainmenu.main.balanceoverview

import unnamed.AmountFormatter
import unnamed.Balances

fun buildOverview(balances: Balances, formatter: AmountFormatter): AccountBalanceOverviewState.BalancesState.Ready {
    // The total adds the real balance to both bonuses, so 10 + (2 + 3) gives 15 before formatting.
    val totalBalance = with(balances) {
        realBalance + (sportBonusBalance + casinoBonusBalance)
    }.let(formatter::format)

    val realBalance = balances.realBalance.let(formatter::format)

    val usableBonusBalance = balances.let { it.sportBonusBalance + it.casinoBonusBalance }
        .let(formatter::format)

    // My bets pairs real money with the casino bonus only.
    val myBets = with(balances) {
        // The this. prefix is needed because the local formatted realBalance declared above would
        // otherwise shadow the receiver's property.
        this.realBalance + casinoBonusBalance
    }.let(formatter::format)

    val realBalanceForMyBets = balances.realBalance.let(formatter::format)
    val casinoBonusBalanceForMyBets = balances.casinoBonusBalance.let(formatter::format)

    val sportsBets = with(balances) {
        this.realBalance + sportBonusBalance
    }.let(formatter::format)

    val realBalanceForSportsBets = balances.realBalance.let(formatter::format)
    val sportBonusBalanceForSportsBets = balances.sportBonusBalance.let(formatter::format)

    return AccountBalanceOverviewState.BalancesState.Ready(
        balance = AccountBalanceOverviewState.Balance(
            totalBalance,
            realBalance,
            usableBonusBalance,
        ),
        myBetsBalance = AccountBalanceOverviewState.Balance(
            myBets,
            realBalanceForMyBets,
            casinoBonusBalanceForMyBets,
        ),
        sportsBetsBalance = AccountBalanceOverviewState.Balance(
            sportsBets,
            realBalanceForSportsBets,
            sportBonusBalanceForSportsBets,
        ),
    )
}
