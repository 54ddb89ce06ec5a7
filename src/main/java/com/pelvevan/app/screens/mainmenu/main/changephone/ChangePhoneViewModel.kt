/*
 * Holds the change-phone input, its validation result and one-off effects, and runs the submit.
 * Every edit is trimmed, stored and validated at once. Submit validates again and starts
 * SubmitPhoneCoroutine only for a Valid result. OnSuccess arrives after the user confirms the
 * success popover and posts Effect.Back to navigationEvents.
 */
package com.pelvevan.app.screens.mainmenu.main.changephone

import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.BaseViewModel
import unnamed.ErrorMapper
import unnamed.FeatureFlags
import unnamed.FlowState
import unnamed.PhoneNumberValidator
import unnamed.PhoneUseCase
import unnamed.ProfileFieldsMapper
import unnamed.SingleLiveEvent
import unnamed.UiConfig
import unnamed.ValidationResult
import unnamed.ChangePhoneLoader
import unnamed.launchFlow
import unnamed.triggerError

class ChangePhoneViewModel(
    val profileFields: ProfileFieldsMapper,
    val phoneUseCase: PhoneUseCase,
    val featureFlags: FeatureFlags,
    uiConfig: UiConfig,
    val errorMapper: ErrorMapper,
) : BaseViewModel() {
    val navigationEvents = SingleLiveEvent<Effect>()
    /**
     * A MutableSharedFlow created with no arguments has no replay, so an effect emitted while
     * nothing is collecting is not delivered.
     */
    val effects = MutableSharedFlow<ChangePhoneEffect>()
    val phoneState = FlowState<ValidationResult>()
    val phoneInput = FlowState<String>()
    val phoneFormatter =
        PhoneNumberValidator(uiConfig.phoneLength, uiConfig.phonePattern, true)

    init {
        SingleLiveEvent<Effect>()
        // Runs ChangePhoneLoader at creation, with the same progress and error handlers that the
        // submit uses.
        launchFlow(::setGlobalProgressVisibility, ::triggerError) {
            ChangePhoneLoader(this@ChangePhoneViewModel).load()
        }
    }

    fun onAction(action: ChangePhoneAction) {
        when (action) {
            is ChangePhoneAction.ChangePhone -> {
                phoneInput.value = action.phone.trim()
                phoneState.value = phoneFormatter.validate(phoneInput.value)
            }

            ChangePhoneAction.Submit -> {
                // Validating again here produces an error state even when the field was never
                // edited.
                phoneState.value = phoneFormatter.validate(phoneInput.value)
                if (phoneState.value is ValidationResult.Valid) {
                    launchFlow(::setGlobalProgressVisibility, ::triggerError) {
                        SubmitPhoneCoroutine(this@ChangePhoneViewModel).invoke()
                    }
                }
            }

            ChangePhoneAction.OnSuccess -> {
                navigationEvents.value = Effect.Back
            }
        }
    }

    sealed interface Effect {
        data object Back : Effect
    }
}
