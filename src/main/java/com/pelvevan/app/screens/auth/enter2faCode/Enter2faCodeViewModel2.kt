/*
 * Validates the entered code with a validator built from the feature flags and publishes the
 * result in verifyState. Only on NavigationSuccess does it send the code, the phone prefix and the
 * user id through the repository's source, then emit Verified once that call returns.
 */
package com.pelvevan.app.screens.auth.enter2faCode

import unnamed.ValidationResult as ActionScope
import unnamed.AuthDataSourceHolder as AuthRepository
import unnamed.BaseViewModel4
import unnamed.FeatureFlags
import unnamed.PhoneNumberValidator
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent
import unnamed.StringKeys
import unnamed.launchFlowWithDefaults
import unnamed.requireValue

class Enter2faCodeViewModel2(
    private val userId: Int,
    private val repository: AuthRepository,
    private val appSettings: FeatureFlags
) : BaseViewModel4() {

    val codeInput = PostableLiveData<String>()
    val verifyState = PostableLiveData<ActionScope>()
    private val validator = PhoneNumberValidator(appSettings.phoneLength, appSettings.phonePattern, true)
    abstract class Event {
        object Verified : Event()
        object Cancelled : Event()
    }

    val events = SingleLiveEvent<Event>()

    fun verifyCode() {
        val validationResult = validator.validate(codeInput.value)
        verifyState.value = validationResult

        // Reads back the value just set, so this check matches what observers of verifyState
        // received; any other result ends here with no repository call.
        if (verifyState.value !is ActionScope.NavigationSuccess) {
            return
        }

        launchFlowWithDefaults(::setGlobalProgressVisibility, ::showErrorDialog) {
            repository.source.updateProfile(
                requireValue(codeInput),
                StringKeys.instance.phonePrefix,
                userId
            )
            events.value = Event.Verified
        }
    }
}
