/*
 * Immutable toolbar state whose defaults describe an empty toolbar with balances still loading.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.balanceoverview.AccountBalanceOverviewState

data class ToolbarState(
    val vip: RowModifier? = null,
    val userName: String = "",
    val activeCurrency: CurrencyCode.CurrencyCatalog = when (BiometricStatusMapper.ordinalOf(Brand.current)) {
        0 -> CurrencyCode.CurrencyCatalog.USD
        1 -> CurrencyCode.CurrencyCatalog.EUR
        2 -> CurrencyCode.CurrencyCatalog.KZT
        else -> throw NoWhenBranchMatchedException()
    },
    val showNotificationDot: Boolean = false,
    val playableBalanceState: BalanceResult = BalanceResult.None,
    val walletBalances: AccountBalanceOverviewState.BalancesState = AccountBalanceOverviewState.BalancesState.Loading
)
