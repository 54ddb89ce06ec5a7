/*
 * Handles a chosen suggested address: records the field change for analytics, then passes the
 * address to the view model's handler.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuggestedAddressLambda(
    private val viewModel: RegisterPersonalViewModel,
    private val request: PhoneCodeDialog.Action.SelectAddress
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.analyticsTracker.track(
            AnalyticsEvent.RegistrationFieldChange(
                AnalyticsEvent.RegistrationField.SUGGESTED_ADDRESS
            )
        )
        viewModel.addressHandler.onAddressResolved(
            request.address
        )
    }
}
