package unnamed

/**
 * Where the screens and use cases report analytics: every event goes to each tracker (Firebase,
 * AppsFlyer), and so does the id of the player who signed in.
 */
class EventSink2(private val trackers: List<DepositCallbacks>) {

    fun send(event: AnalyticsEvent) {
        trackers.forEach { it.onPaymentResult(event) }
    }

    fun post(event: AnalyticsEvent) = send(event)

    fun log(event: AnalyticsEvent) = send(event)

    fun track(event: AnalyticsEvent) = send(event)

    /** The signed-in player's id, which the trackers attach to later events; null signs out. */
    fun postSyncTime(playerId: Long?) {
        trackers.forEach { it.onAmountChanged(playerId) }
    }

    /** A new push token, which the trackers use to tell an uninstall (their uninstall pushes are not shown). */
    fun updateToken(token: String) {
        trackers.forEach { it.updateUninstallToken(token) }
    }
}
