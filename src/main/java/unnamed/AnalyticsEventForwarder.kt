/*
 * Forwards analytics calls to an AppsFlyerTracker2 and a FirebaseSink. Each sink call sits in its
 * own try block, so a throw from the first sink still lets the second one run. Every caught
 * Throwable is logged through Timber and never rethrown. logLong and logEvent reach both sinks,
 * while setUserId reaches only the AppsFlyer tracker.
 */
package unnamed

import timber.log.Timber

class AnalyticsEventForwarder(
    val analytics: AppsFlyerTracker2,
    val firebaseSink: FirebaseSink
) : EventChannel2 {

    override fun logLong(value: Long?) {
        try {
            analytics.logLong(value)
        } catch (e: Throwable) {
            Timber.e(e)
        }
        try {
            firebaseSink.logLong(value)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    override fun logEvent(event: AnalyticsEvent) {
        Timber.d("Log AppsFlyer/Firebase event: $event")
        try {
            analytics.logEvent(event)
        } catch (e: Throwable) {
            Timber.e(e)
        }
        try {
            firebaseSink.logEvent(event)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    override fun setUserId(userId: String?) {
        try {
            analytics.setUserId(userId)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
