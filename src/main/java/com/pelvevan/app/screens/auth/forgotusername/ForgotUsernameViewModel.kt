/*
 * Keeps the email typed on the forgot-username screen, trimmed, along with its latest validation
 * result, and sends the username reminder request. At creation it validates a non-blank email
 * passed in and tracks an analytics event. submit validates again and calls the recovery API only
 * when the result is NavigationSuccess, then posts Success navigation.
 */
package com.pelvevan.app.screens.auth.forgotusername

import unnamed.AnalyticsEvent
import unnamed.BaseViewModel
import unnamed.EmailValidator
import unnamed.EventSink2
import unnamed.PostableLiveData
import unnamed.RecoveryRepository
import unnamed.SingleLiveEvent
import unnamed.ValidationResult
import unnamed.launchRequest

class ForgotUsernameViewModel(
    email: String?,
    internal val repository: RecoveryRepository,
    private val analytics: EventSink2
) : BaseViewModel() {

    private val validator: EmailValidator

    sealed class Navigation {
        object Back : Navigation()
        object Close : Navigation()
        data class Success(val email: String) : Navigation()
    }

    private val navigationEvents = SingleLiveEvent<Navigation>()
    private val email = PostableLiveData<String>()
    private val emailValidation = PostableLiveData<ValidationResult>()

    val navigation = navigationEvents
    val emailView = this.email
    val emailValidationState = emailValidation

    /**
     * Inside init, email means the nullable constructor parameter, not the property. The live data
     * fields above are set up before this block runs, so updateEmail can write to them. The
     * validator is assigned first because updateEmail with true uses it.
     */
    init {
        validator = EmailValidator()
        email?.let {
            if (it.isNotBlank()) updateEmail(it, true)
        }
        analytics.track(AnalyticsEvent.ForgotPassword)
    }

    /**
     * The result is always stored, so the screen shows errors. The request runs with the stored
     * trimmed email, and launchRequest gets setGlobalProgressVisibility as its progress callback.
     */
    fun submit() {
        val currentEmail = email.value
        val emailScope = validator.validate(currentEmail)
        emailValidation.value = emailScope
        if (emailValidation.value is ValidationResult.NavigationSuccess) launchRequest(
            ::setGlobalProgressVisibility,
            { repository.api.requestUsernameReminder(email.value.orEmpty()) },
            onSuccess = { navigationEvents.value = Navigation.Success(email.value.orEmpty()) }
        )
    }

    /**
     * Trimming happens before storage, so validation, submit and the prefill all see the trimmed
     * text.
     */
    fun updateEmail(email: String, validate: Boolean) {
        this.email.value = email.trim()
        if (validate) emailValidation.value = validator.validate(this.email.value)
    }
}
