package unnamed

import com.pelvevan.app.screens.mainmenu.main.balanceoverview.AccountBalanceOverviewState

data class ToolbarState(
    val vip: RowModifier? = null,
    val userName: String = "",
    val activeCurrency: Money.CurrencyCatalog = when (CurrencyManager.getActiveCurrency(Brand.current)) {
        0 -> Money.CurrencyCatalog.USD
        1 -> Money.CurrencyCatalog.EUR
        2 -> Money.CurrencyCatalog.KZT
        else -> throw NoWhenBranchMatchedException()
    },
    val showNotificationDot: Boolean = false,
    val playableBalanceState: BalanceResult = BalanceResult.None,
    val walletBalances: AccountBalanceOverviewState.BalancesState = AccountBalanceOverviewState.BalancesState.Loading
)
