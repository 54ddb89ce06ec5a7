/*
 * Immutable UI state for a personal-details form: loading and form items, submit, change and error
 * flags, activation-code resend cooldown, and address predictions tied to one field name.
 */
package unnamed

import com.google.android.libraries.places.api.model.AutocompletePrediction as Prediction

data class PersonalDetailsKycState(
    val isLoading : Boolean = false,
    val items: List<FormItemMapper.UiState> = emptyList(),
    val isSubmitEnabled: Boolean = false,
    val hasChanges: Boolean = false,
    val isCompleted: Boolean = false,
    val showFieldErrors: Boolean = true,
    val showActivationCodeResend: Boolean = false,
    val resendCooldownSeconds: Int = 0,
    val addressPredictionsFieldName: String? = null,
    val addressPredictions: List<Prediction> = emptyList()
)
