package unnamed

/**
 * Receives edits to the deposit amount and the payment outcome.
 */
interface DepositCallbacks {
    /**
     * A null amount is passed through unchanged.
     */
    fun onAmountChanged(amount: Long?)

    fun onPaymentResult(result: AnalyticsEvent)
}
