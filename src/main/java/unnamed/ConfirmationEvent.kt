/*
 * Closed set of confirmation events: one carries the checked option, and four are stateless
 * singleton signals with no payload.
 */
package unnamed

sealed interface ConfirmationEvent {
    data class OnRadioButtonChecked(val option: ConfirmationOption) : ConfirmationEvent
    data object OnErrorDismiss : ConfirmationEvent
    data object OnConfirmationDismiss : ConfirmationEvent
    data object OnConfirmTimeOut : ConfirmationEvent
    data object OnSetTimeOut : ConfirmationEvent
}
