/*
 * Describes the balance overview's UI state, which defaults to Loading until a Ready value
 * supplies all three balances.
 */
package com.pelvevan.app.screens.mainmenu.main.balanceoverview

data class AccountBalanceOverviewState(
    val balances: BalancesState = BalancesState.Loading,
) {
    /**
     * Amounts are preformatted strings, not numbers.
     */
    data class Balance(
        val total: String,
        val real: String,
        val bonus: String,
    )

    sealed interface BalancesState {
        data object Loading : BalancesState
        data class Ready(
            val total: Balance,
            val casino: Balance,
            val sport: Balance,
        ) : BalancesState
    }
}
