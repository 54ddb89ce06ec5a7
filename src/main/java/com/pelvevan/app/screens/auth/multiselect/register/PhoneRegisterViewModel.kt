/*
 * Holds the phone registration form's state: phone, e-mail, consent flags, the chosen contract and
 * their validation results, each in its own FlowState, with the e-mail taken from the shared
 * RegisterDataBundle. The init block fills in defaults, and isFormValid combines three validation
 * results with the terms flag. The registerSubmit extension reads these holders into the bundle
 * and reports through events, so every value it needs must be set before it runs.
 */
package com.pelvevan.app.screens.auth.multiselect.register

import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import com.pelvevan.domain.models.auth.RegisterDataBundle
import unnamed.BaseViewModel
import unnamed.Converter
import unnamed.EmailValidator
import unnamed.FeatureFlags
import unnamed.FieldKey
import unnamed.FlowState
import unnamed.PhoneNumberValidator
import unnamed.RegistrationRepository
import unnamed.ScopeHolder
import unnamed.SingleLiveEvent
import unnamed.TermsData
import unnamed.ValidationResult

class PhoneRegisterViewModel(
    val mode: CodeMode,
    val bundle: RegisterDataBundle,
    features: FeatureFlags,
    val repository: RegistrationRepository
) : BaseViewModel() {

    internal val uiState: SingleLiveEvent<UiState> = SingleLiveEvent()
    internal val isLoading: FlowState<Boolean> =
        FlowState(false)
    internal val countrySelection: SingleLiveEvent<Pair<List<TermsData>, TermsData>> =
        SingleLiveEvent()
    internal val events: SingleLiveEvent<Event> = SingleLiveEvent()
    internal val email: FlowState<String?> =
        FlowState(bundle.email)
    internal val phoneValidation: FlowState<ValidationResult> =
        FlowState()
    internal val scope: ScopeHolder = ScopeHolder()
    internal val phone: FlowState<CharSequence> =
        FlowState("")
    internal val codeValidation: FlowState<ValidationResult> =
        FlowState()
    val phoneFormatter: PhoneNumberValidator =
        PhoneNumberValidator(
            features.maxInputLength(),
            features.phonePattern(),
            true
        )
    internal val privacyAccepted: FlowState<Boolean> = FlowState()
    internal val marketingAccepted: FlowState<Boolean> = FlowState()
    internal val termsAccepted: FlowState<Boolean> = FlowState()
    internal val contract: FlowState<TermsData> =
        FlowState()
    internal val emailValidation: FlowState<ValidationResult> =
        FlowState()
    val personalData: FlowState<HashMap<FieldKey, Any?>> =
        FlowState()
    /** The e-mail field's check (the additional-info screen). */
    val emailValidator: Converter<String> = EmailValidator()
    /** Whether the form may be sent (the screen's button), as [isFormValid] last answered. */
    internal val isContinueEnabled: FlowState<Boolean> = FlowState(false)

    /**
     * The contract defaults to TermsData.Year10 through a post on the main thread, while the
     * e-mail result is set at once to NavigationSuccess, so an untouched e-mail field does not
     * block isFormValid.
     */
    init {
        contract.postValueOnMain(TermsData.Year10)
        emailValidation.setValue(ValidationResult.NavigationSuccess)
    }

    abstract class UiState() {
        object Idle : UiState()
        object Loading : UiState()
    }

    /**
     * registerSubmit posts Registered after a successful register call.
     */
    sealed interface Event {
        object ShowTerms : Event
        object ShowPrivacy : Event
        object Registered : Event
        class Custom : Event
        object ShowError : Event
    }

    /**
     * True only when the phone, e-mail and code results are NavigationSuccess and termsAccepted is
     * exactly true; null or false terms fail. The privacy and marketing flags are not checked
     * here, although registerSubmit sends them.
     */
    fun isFormValid(): Boolean {
            val phoneValidationResult = phoneValidation.getValue()
            val phoneValid = phoneValidationResult is ValidationResult.NavigationSuccess
            val emailValidationResult = emailValidation.getValue()
            val emailValid = emailValidationResult is ValidationResult.NavigationSuccess
            val codeValidationResult = codeValidation.getValue()
            val codeValid = codeValidationResult is ValidationResult.NavigationSuccess
            val termsValue = termsAccepted.getValue()
            val termsValid = termsValue == true
            return phoneValid && emailValid && codeValid && termsValid
        }
}
