/*
 * Shows a low-balance popover, only for the Betsafe brand, when the fetched playable balance is at
 * or below the default amount.
 */
package unnamed

class BalanceThresholdChecker(val balanceSourceHolder: ConfigHolder, val popoverStateHolder: PopoverStateHolder) {
    suspend fun checkBalance() {
        if (Brand.current() != Brand.Betsafe) {
            return
        }

        val balance = balanceSourceHolder.config.fetchState().playableBalance

        if (balance > MoneyDefaults.DEFAULT_AMOUNT) {
            return
        }

        popoverStateHolder.showPopover(BlockReason.LowBalance(balance))
    }
}
