/*
 * Drives the change-email screen by holding the entered and saved email, the loading flag and two
 * validation results as observable data, and by posting a single Success navigation event. On
 * creation it logs a view event and, if a success time is given, posts Success once that time is
 * reached. submit does nothing until both validation results hold NavigationSuccess, and then
 * posts Success only after the changeEmail call returns.
 */
package com.pelvevan.app.screens.mainmenu.main.changeemail

import kotlinx.coroutines.delay
import unnamed.AnalyticsEvent
import unnamed.BaseViewModel4
import unnamed.EmailApi
import unnamed.EmailFieldSupplier
import unnamed.EventSink2
import unnamed.MatchValidator
import unnamed.PostableLiveData
import unnamed.SendQueue
import unnamed.SingleLiveEvent
import unnamed.ValidationResult
import unnamed.launchFlowWithDefaults
import unnamed.requireValue

class ChangeEmailViewModel
constructor(
    initialEmail: String,
    successDate: Long,
    eventSink: EventSink2,
    private val emailApi: EmailApi,
) : BaseViewModel4() {
    sealed interface Navigation {
        data object Success : Navigation
    }

    private val eventFlow = SingleLiveEvent<Navigation>()
    val events: SingleLiveEvent<Navigation> get() = eventFlow

    val email = PostableLiveData(initialEmail)
    val savedEmail = PostableLiveData(initialEmail)
    val isLoading = PostableLiveData<Boolean>()

    val emailResult = PostableLiveData<ValidationResult>()
    val passwordResult = PostableLiveData<ValidationResult>()

    val sendQueue = SendQueue()

    val errorHandler =
        MatchValidator(
            EmailFieldSupplier(this),
        )

    init {
        eventSink.send(AnalyticsEvent.ChangeEmailView)
        // successDate is compared with System.currentTimeMillis, so it is an epoch-millisecond
        // target, and 0 or less starts no timer. Example: a target 5000 ms ahead gives delay(5000)
        // and then Success, while a past target gives a negative delay, which kotlinx delay
        // returns from at once.
        if (successDate > 0L) {
            launchFlowWithDefaults {
                val delay = successDate - System.currentTimeMillis()
                delay(delay)
                eventFlow.post(Navigation.Success)
            }
        }
    }

    fun submit() {
        if(!canSubmit()) { return }
        // If changeEmail throws, the Success post after it is never reached; the progress and
        // error-dialog references are handed to launchFlowWithDefaults together with the block.
        launchFlowWithDefaults(::setGlobalProgressVisibility, ::showErrorDialog) {
            emailApi.service.changeEmail(requireValue(email))
            eventFlow.post(Navigation.Success)
        }
    }

    // A result that was never posted is null and fails the is-check, so a new instance cannot
    // submit until both fields have been validated.
    fun canSubmit(): Boolean {
        return passwordResult.value is ValidationResult.NavigationSuccess &&
            emailResult.value is ValidationResult.NavigationSuccess
    }

}
