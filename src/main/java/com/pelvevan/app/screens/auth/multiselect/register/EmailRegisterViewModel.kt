/*
 * Drives the e-mail registration form. Each input and its validation result live in a FlowState
 * holder, and the e-mail, password and confirmation start from the shared RegisterDataBundle.
 * isFormValid needs four validation results to succeed, and submit goes ahead only when they do.
 * Inside a launched flow, submit copies the inputs into the bundle, then asks conflictTolerantCall
 * about the e-mail and booleanLoader about the prefixed phone, in that order. A true answer from
 * either puts a Required error on that field and stops; when both answer false, Verified and
 * Navigation.Next are posted on the main thread.
 */
package com.pelvevan.app.screens.auth.multiselect.register

import com.pelvevan.domain.models.auth.RegisterDataBundle
import unnamed.AppSettings
import unnamed.BaseViewModel
import unnamed.BooleanLoader
import unnamed.ConflictTolerantCall
import unnamed.ConsentItem
import unnamed.ExpectedValueProvider
import unnamed.FieldKey
import unnamed.FlowState
import unnamed.MatchValidator
import unnamed.PasswordRuleValidator
import unnamed.PhoneNumberValidator
import unnamed.ScopeHolder
import unnamed.SingleLiveEvent
import unnamed.StringUtils
import unnamed.UiConfig
import unnamed.ValidationError
import unnamed.ValidationResult
import unnamed.ViewModelFlowHelpers
import unnamed.requireValue

class EmailRegisterViewModel(
    val bundle: RegisterDataBundle,
    val config: UiConfig,
    val conflictTolerantCall: ConflictTolerantCall,
    val booleanLoader: BooleanLoader
) : BaseViewModel() {

    internal val isLoading: FlowState<Boolean> =
        FlowState(false)
    internal val uiEvents: SingleLiveEvent<EmailState> = SingleLiveEvent()
    internal val email: FlowState<String?> =
        FlowState(bundle.email)
    internal val emailValidation: FlowState<ValidationResult> =
        FlowState()
    internal val scope: ScopeHolder = ScopeHolder()
    internal val phone: FlowState<String> =
        FlowState()
    internal val phoneValidation: FlowState<ValidationResult> =
        FlowState()
    val phoneFormatter: PhoneNumberValidator =
        PhoneNumberValidator(config.phoneLength, config.phonePattern(), true)
    internal val termsAccepted: FlowState<Boolean> = FlowState()
    internal val password: FlowState<String?> =
        FlowState(bundle.password)
    internal val passwordValidation: FlowState<ValidationResult> =
        FlowState()
    /**
     * The pattern ".{10,127}" matches 10 to 127 characters other than line breaks, so a
     * 9-character password does not match and a 10-character one does; the config's password rules
     * are passed alongside it.
     */
    val passwordRule: PasswordRuleValidator =
        PasswordRuleValidator(".{10,127}", config.passwordRules())
    internal val confirmPassword: FlowState<String?> =
        FlowState(bundle.confirmPassword)
    internal val confirmValidation: FlowState<ValidationResult> =
        FlowState()
    val confirmPasswordValidator: MatchValidator =
        MatchValidator(ExpectedValueProvider(this, 2))
    val personalData: FlowState<HashMap<FieldKey, Any?>> =
        FlowState()
    /** Whether the form may be sent (its screen's button), as [isFormValid] last answered. */
    internal val isDataValid: FlowState<Boolean> = FlowState(false)
    internal val navigation: SingleLiveEvent<Navigation> = SingleLiveEvent()

    /** Where the screen goes: the flow closes, the next step, or back. */
    sealed interface Navigation {
        object Close : Navigation
        object Next : Navigation
        object Back : Navigation
    }

    fun onClose() = navigation.postValueOnMain(Navigation.Close)

    fun onBack() = navigation.postValueOnMain(Navigation.Back)

    /** The screen's continue: the form is checked with the server and, once verified, goes on. */
    fun onContinue() = submit()

    abstract class EmailState() {
        object Idle : EmailState()
        object Loading : EmailState()
        object Verified : EmailState()
    }

    /**
     * Passes only when the e-mail, phone, confirmation and password results are all
     * NavigationSuccess; an error state or any other value fails it. termsAccepted is not checked
     * here, and submit stores whatever value it holds as the Marketing consent.
     */
    fun isFormValid(): Boolean {
            return emailValidation.getValue() is ValidationResult.NavigationSuccess &&
                   phoneValidation.getValue() is ValidationResult.NavigationSuccess &&
                   confirmValidation.getValue() is ValidationResult.NavigationSuccess &&
                   passwordValidation.getValue() is ValidationResult.NavigationSuccess
        }

    fun submit() {
        // When the form is not valid, submit returns without doing anything.
        if (isFormValid()) {

            ViewModelFlowHelpers.launchFlowWithDefaults(
                this,
                ::setGlobalProgressVisibility,
                ::showErrorDialog,
                null
            ) {

                // The bundle is written before either server check, so it keeps these values even
                // when a check below rejects the e-mail or phone.
                bundle.email = email.requireValue()
                bundle.password = password.requireValue()
                bundle.confirmPassword = confirmPassword.requireValue()

                bundle.personalData[FieldKey.Phone] =
                    StringUtils.concat(
                        AppSettings.phonePrefix(),
                        phone.requireValue().toString()
                    )

                bundle.consentData.put(
                    ConsentItem.Marketing,
                    termsAccepted.requireValue()
                )

                // A true answer ends the flow here with a Required error on the e-mail field, so
                // the phone is not checked and no navigation happens.
                if (conflictTolerantCall.callIgnoringConflict(email.requireValue())) {
                    emailValidation.setValue(
                        ValidationResult.InputErrorState(ValidationError.Required)
                    )
                    return@launchFlowWithDefaults
                }

                // Built the same way as the phone stored in the bundle above.
                val finalPhone = StringUtils.concat(
                    AppSettings.phonePrefix(),
                    phone.requireValue()
                )

                // A true answer puts a Required error on the phone field; only a false answer from
                // both checks posts Verified and then Next.
                if (booleanLoader.loadBoolean(finalPhone)) {
                    phoneValidation.setValue(
                        ValidationResult.InputErrorState(ValidationError.Required)
                    )
                } else {
                    uiEvents.postValueOnMain(EmailState.Verified)
                    navigation.postValueOnMain(Navigation.Next)
                }
            }
        }
    }
}
