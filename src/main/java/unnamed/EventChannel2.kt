package unnamed

/**
 * Where the app's code reports analytics events; [AnalyticsEventForwarder] hands each one to every
 * tracker. [track] and [send] are the screens' names for [logEvent].
 */
interface EventChannel2 {
    fun logEvent(event: AnalyticsEvent)

    fun logLong(value: Long?)

    fun setUserId(userId: String?)

    fun track(event: AnalyticsEvent) = logEvent(event)

    fun send(event: AnalyticsEvent) = logEvent(event)
}
