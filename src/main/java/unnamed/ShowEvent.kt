/*
 * Outcome events: ShowSuccess carries no data, and ShowError carries the failure's Throwable.
 */
package unnamed

sealed interface ShowEvent {

    data object ShowSuccess : ShowEvent

    data class ShowError(val error: Throwable) : ShowEvent
}
