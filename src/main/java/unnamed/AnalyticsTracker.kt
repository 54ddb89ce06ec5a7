package unnamed

/**
 * What the app reports analytics through: the device it runs on, described by [deviceInfo], and
 * [analytics], which hands each event to every tracker.
 */
class AnalyticsTracker(val deviceInfo: DeviceFingerprintProvider, val analytics: EventSink2) {
    fun track(event: AnalyticsEvent) = analytics.track(event)
}
