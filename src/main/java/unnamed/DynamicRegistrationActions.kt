package unnamed

import com.pelvevan.domain.models.auth.DokobitReceivePinResponse

/** What the player does on the dynamic registration screen ([DynamicRegistrationViewModel.handleUiAction]). */
sealed interface UiAction {
    data object Back : UiAction
    data object Close : UiAction
    data object Retry : UiAction
    data object Login : UiAction
    data object Register : UiAction
    data object ForgotPassword : UiAction
    data object Submit : UiAction
    data object Refresh : UiAction
    data class InputChanged(val name: String, val value: String, val isDone: Boolean) : UiAction
    data class OpenWebview(val content: String) : UiAction
    data class OpenHtmlWebview(val content: String) : UiAction
    data class CodeConfirmed(val first: String, val second: Boolean) : UiAction
    data class SelectionMade(val stepId: Long?, val optionId: Long) : UiAction
    data class AddressSuggestionSelected(val fieldName: String, val suggestion: AddressSuggestionItem.Suggestion) : UiAction
    data class PlaceSuggestionSelected(val fieldName: String, val prediction: PlacePrediction) : UiAction
    data class ButtonClicked(val field: ContractFieldState) : UiAction
}

/** One-off effects the screen carries out for the view model. */
sealed interface RegistrationUiEvent {
    data object ConfirmClose : RegistrationUiEvent
    data object HideKeyboard : RegistrationUiEvent
    data class OpenUrl(val url: String) : RegistrationUiEvent
    data class DokobitPin(val pin: String, val method: DokobitMethod) : RegistrationUiEvent
}

/** A postal code's address as the address search offers it, or the search still running. */
sealed interface AddressSuggestionItem {
    data object Loading : AddressSuggestionItem
    data class Suggestion(val code: String, val city: String) : AddressSuggestionItem
}

/** An address the place search offers for what was typed. */
data class PlacePrediction(val placeId: String, val text: String)

/** The e-ID methods a Dokobit sign-in step names, under their API names. */
enum class DokobitMethod(val apiName: String) {
    SMART_ID("smartid"), MOBILE_ID("mobile"), ID_CARD("idcard");

    companion object {
        fun fromName(name: String?): DokobitMethod? = entries.firstOrNull {
            it.name.equals(name, ignoreCase = true) || it.apiName.equals(name, ignoreCase = true)
        }
    }
}

/** What a Dokobit sign-in needs: the method, the personal code and (Mobile-ID) the phone. */
data class DokobitLoginData(val method: DokobitMethod, val personalCode: String, val phone: String?)
