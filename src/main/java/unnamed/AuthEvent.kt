/*
 * Events the auth screen can emit, as one sealed set: data classes carry the input text, step,
 * selection, link or HTML they report, and data objects mark plain actions such as submit, close,
 * back, retry, login or register.
 */
package unnamed

sealed interface AuthEvent {
    data class InputChange(
        val inputName: String,
        val inputValue: String,
        val done: Boolean
    ) : AuthEvent

    /**
     * Here configurationId may be null, unlike in SelectRegistrationMethod.
     */
    data class ChangeStep(val step: Long, val configurationId: Long?) : AuthEvent

    data class HandleItemClick(val item: FormState) : AuthEvent

    data class SelectRegistrationMethod(val step: Long, val configurationId: Long) : AuthEvent

    data object Submit : AuthEvent

    data object Close : AuthEvent

    data class OpenLink(val url: String) : AuthEvent

    data object SendAgain : AuthEvent

    data object Back : AuthEvent

    data object ForgotPassword : AuthEvent
    data object Register : AuthEvent
    data object Login : AuthEvent

    data class OpenContractPreview(val base64Html: String) : AuthEvent

    data object Retry : AuthEvent

    data class SelectSuggestedAddress(val suggestion: Prediction, val inputName: String) : AuthEvent

    data class SelectSuggestedPostcode(val suggestion: PostcodeSuggestion, val inputName: String) : AuthEvent
}
