/*
 * Closed set of actions for the activation screen; sealing lets a when expression over them cover
 * every case without an else branch.
 */
package unnamed

internal sealed interface ActivationAction {
    data object LoadData : ActivationAction
    data object ResendActivationCode : ActivationAction
    data object Submit : ActivationAction
    data class OpenLink(val url: String) : ActivationAction

    data class ChangeInput(
        val inputName: String,
        val value: String,
        val done: Boolean,
    ) : ActivationAction

    data class SelectAddressSuggestion(
        val inputName: String,
        val value: String,
    ) : ActivationAction
}
