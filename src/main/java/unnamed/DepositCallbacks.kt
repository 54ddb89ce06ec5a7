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

    /** A tracker that measures uninstalls takes the app's push token; others ignore it. */
    fun updateUninstallToken(token: String) {}

    /** [AnalyticsEventForwarder]'s names for [onAmountChanged] and [onPaymentResult]. */
    fun logLong(value: Long?) = onAmountChanged(value)

    fun logEvent(event: AnalyticsEvent) = onPaymentResult(event)
}
