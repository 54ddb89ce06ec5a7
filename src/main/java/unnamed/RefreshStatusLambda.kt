/*
 * Tracks a registration-complete event with both parts of the fetched user info, or nulls if there
 * is none, then tracks delayMillis.
 */
package unnamed

class RefreshStatusLambda(val viewModel: DynamicRegistrationViewModel, val delayMillis: Long) {

    suspend operator fun invoke() {
        val events = viewModel.events
        val userInfo = viewModel.eventLogger.fetchUserInfo()
        events.trackEvent(AnalyticsEvent.AfCompleteRegistration(userInfo?.first, userInfo?.second))
        events.trackValue(delayMillis)
    }
}
