package unnamed

/**
 * What the app reports analytics through: the device it runs on, described by [deviceInfo], and
 * [analytics], which hands each event to every tracker.
 */
class AnalyticsTracker(val deviceInfo: DeviceFingerprintProvider, val analytics: EventSink2) : EventListener {
    private var enabled = true

    fun track(event: AnalyticsEvent) = analytics.track(event)

    /** Reporting on or off (the session's end sets it from the brand's analytics setting). */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isEnabled(): Boolean = enabled

    /** No analytics event stands for a refresh: it is only logged. */
    override fun onEvent(type: RefreshEvent) = timber.log.Timber.d("refresh %s", type)
}
