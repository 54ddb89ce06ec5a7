package unnamed

/**
 * Where the screens and use cases report analytics: every event goes to each tracker of [trackers]
 * (the app's graph gives Firebase's), and so does the id of the player who signed in.
 */
class EventSink2(private val trackers: List<DepositCallbacks>, private val uninstallTracker: AppsFlyerTracker? = null) {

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

    /**
     * A new push token, which AppsFlyer ([uninstallTracker], the one tracker that takes it) uses to tell an
     * uninstall (its uninstall pushes are not shown).
     */
    fun updateToken(token: String) {
        trackers.forEach { it.updateUninstallToken(token) }
        // As AnalyticsEventForwarder hands AppsFlyer its calls: a failure there is logged, not thrown.
        try {
            uninstallTracker?.updateUninstallToken(token)
        } catch (e: Throwable) {
            timber.log.Timber.e(e)
        }
    }
}
