package unnamed

import java.math.BigDecimal

/**
 * The player's playable balance as the lobby toolbar shows it: nothing to show (the player hid
 * it), still loading (the toolbar offers its action buttons instead), or the amount.
 */
sealed interface BalanceResult {
    data object None : BalanceResult
    data object Loading : BalanceResult
    data class Loaded(val balance: BigDecimal) : BalanceResult
}
