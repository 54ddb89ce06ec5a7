/*
 * Holds the state behind the forgot-password screen: the trimmed email or phone input, the latest
 * ValidationResult, and effects that the screen consumes for navigation, success and errors. A
 * validator chosen by brand checks the input both while the user types and on submit. A submit
 * sends the reset request only when validation gives NavigationSuccess. The request goes through a
 * repository also chosen by brand, and then Success is emitted with the submitted value.
 */
package com.pelvevan.app.screens.auth.forgotpassword

import unnamed.EventSink2
import unnamed.AnalyticsEvent
import unnamed.BaseViewModel4
import unnamed.Brand
import unnamed.UiConfig
import unnamed.Converter
import unnamed.EmailValidator
import unnamed.PhoneNumberValidator
import unnamed.PostableLiveData
import unnamed.RecoveryRepository
import unnamed.ResetCodeRepository
import unnamed.SingleLiveEvent
import unnamed.ValidationResult
import unnamed.launchFlowWithDefaults
import unnamed.requireValue

class ForgotPasswordViewModel(
    initialEmail: String?,
    private val recoveryRepository: RecoveryRepository,
    private val analytics: EventSink2,
    private val config: UiConfig,
    private val codeRepository: ResetCodeRepository
) : BaseViewModel4() {

    private val effects = SingleLiveEvent<ForgotPasswordEffect>()
    val effectsFlow = effects

    private val emailInput = PostableLiveData<String>("")
    val emailInputFlow = emailInput

    private val uiStateInput = PostableLiveData<ValidationResult>()
    val uiState = uiStateInput

    val maxEmailLength = config.maxInputLength()

    /**
     * Betarabia input is checked as a phone number against the configured maximum length and phone
     * pattern, and every other brand uses email validation, matching the brand switch in
     * submitEmail.
     */
    private val validator: Converter<String> = when (Brand.current()) {
        Brand.Betarabia -> PhoneNumberValidator(
            config.maxInputLength(),
            config.phonePattern(),
            true
        )
        else -> EmailValidator()
    }

    init {
        // A null or blank value is skipped, so the field starts empty and no error shows; a
        // non-blank value is trimmed and validated at once.
        initialEmail?.takeIf { it.isNotBlank() }?.let {
            updateEmail(
                email = it,
                triggerInstantValidation = true
            )
        }

        // Logged once per view model instance, whether or not an initial email was given.
        analytics.log(AnalyticsEvent.ForgotPassword)
    }

    fun onAction(action: ForgotPasswordAction) {
        when (action) {
            ForgotPasswordAction.Back -> onBackClicked()
            ForgotPasswordAction.Close -> effects.setValue(ForgotPasswordEffect.Close)
            is ForgotPasswordAction.Submit -> submitEmail()
            is ForgotPasswordAction.ChangeEmail -> updateEmail(action.email, true)
        }
    }

    fun submitEmail() {
        val email = emailInput.value
        val validationResult = validator.validate(email)

        // Stores the result before checking it, so a failed submit shows its error even if no edit
        // has run validation yet.
        uiStateInput.setValue(validationResult)

        if (uiState.value is ValidationResult.NavigationSuccess) {
            // Failures go to triggerError rather than reaching the Success effect below.
            launchFlowWithDefaults(::setGlobalProgressVisibility, ::triggerError) {
                val emailOrPhone = emailInputFlow.requireValue()
                analytics.log(AnalyticsEvent.ResetPassword(emailOrPhone))

                when (Brand.current()) {
                    Brand.Betarabia -> codeRepository.api.requestPasswordRecovery(emailOrPhone)
                    else -> recoveryRepository.api.requestPasswordReset(emailOrPhone)
                }

                effects.postValue(ForgotPasswordEffect.Success(emailOrPhone))
            }
        }
    }

    fun updateEmail(email: String, triggerInstantValidation: Boolean) {
        val trimmedEmail = email.trim()
        emailInput.setValue(trimmedEmail)

        val currentEmail = emailInput.value.orEmpty()
        if (triggerInstantValidation) {
            val instantValidationResult = validator.validate(currentEmail)
            uiStateInput.setValue(instantValidationResult)
        }
    }

    /** A failed request is shown by the screen. */
    private fun triggerError(error: Throwable) {
        effects.postValue(ForgotPasswordEffect.Error(error))
    }

    fun onCloseClicked() = onAction(ForgotPasswordAction.Close)

    fun onLoginClicked() {
        effects.setValue(ForgotPasswordEffect.Login)
    }

    fun onBackClicked() {
        when (Brand.current()) {
            // Only Betsson goes back to the previous screen; every other brand goes to Login.
            Brand.Betsson -> effects.setValue(ForgotPasswordEffect.Back)
            else -> effects.setValue(ForgotPasswordEffect.Login)
        }
    }

    sealed interface ForgotPasswordEffect {
        data class Success(val input: String) : ForgotPasswordEffect
        data object Login : ForgotPasswordEffect
        data object SetNewPassword : ForgotPasswordEffect
        data object Back : ForgotPasswordEffect
        data object Close : ForgotPasswordEffect
        data class Error(val error: Throwable) : ForgotPasswordEffect
        class Done : ForgotPasswordEffect
    }
}
