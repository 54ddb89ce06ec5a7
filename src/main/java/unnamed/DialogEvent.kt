/*
 * Dialog actions: dismissing an error, choosing a time-out option and confirming it.
 */
package unnamed

internal sealed interface DialogEvent {
    data object OnErrorDismiss : DialogEvent
    data class OnRadioButtonChecked(val option: TimeOutOption) : DialogEvent
    data object OnSetTimeOut : DialogEvent
}
