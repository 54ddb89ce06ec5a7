package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Tracks a confirmed deposit; when no deposits are counted it is also tracked as the first one.
 */
fun reportPriceCoroutine(
    service: AnalyticsService,
    payload: PriceInfo,
    eventName: String
): suspend CoroutineScope.() -> Unit = {
    val sum = payload.amount
    val currency = payload.currency
    val isFirstDeposit = service.repository.countDeposits() == 0

    if (isFirstDeposit) {
        // Sent before the general deposit event, so a first deposit yields both events.
        service.tracker.track(AnalyticsEvent.PaymentFirstDepositConfirmed(sum, currency, eventName))
    }
    service.tracker.track(AnalyticsEvent.PaymentDepositConfirmed(sum, currency, eventName))
}
