package unnamed

/**
 * The AppsFlyer side of analytics ([AppsFlyerEventTracker]): the player's id, the events and the
 * push token AppsFlyer uses to count uninstalls.
 */
interface AppsFlyerTracker {
    fun setUserId(userId: Long?)

    fun logEvent(event: AnalyticsEvent)

    fun updateUninstallToken(token: String)

    /** [AnalyticsEventForwarder]'s name for [setUserId]. */
    fun logLong(value: Long?) = setUserId(value)

    /** The player's id as text, as [AnalyticsEventForwarder] hands it on. */
    fun setUserId(userId: String?) = setUserId(userId?.toLong())
}

/** [AnalyticsEventForwarder]'s name for the AppsFlyer tracker. */
typealias AppsFlyerTracker2 = AppsFlyerTracker
