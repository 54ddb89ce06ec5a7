package unnamed

class BalanceThresholdChecker(val service: ConfigHolder, val processor: PopoverStateHolder) {
    suspend fun checkBalance() {
        // Other brands return before any balance is loaded.
        if (Brand.current() != Brand.Betsafe) {
            return
        }

        val balance = service.config.fetchState().playableBalance

        // A balance equal to the default amount still shows the popover.
        if (balance > MoneyDefaults.DEFAULT_AMOUNT) {
            return
        }

        processor.showPopover(BlockReason.LowBalance(balance))
    }
}
