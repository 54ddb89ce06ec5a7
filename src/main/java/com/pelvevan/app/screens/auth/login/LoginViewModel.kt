/*
 * Runs a login screen. Typed login and password are validated and sent, and the next screen is
 * chosen from play status, remote terms data, already known logins and biometric availability. A
 * location check runs alongside. One-shot results leave through SingleLiveEvent fields, and field
 * and check state through FlowState. Login work runs in viewModelScope. Location checks run in
 * viewScope, where each new check, each result and onEnter first cancel the running children, so
 * only the newest check can set locationState.
 */
package com.pelvevan.app.screens.auth.login

import androidx.lifecycle.viewModelScope
import com.pelvevan.app.screens.auth.AuthCheckLocationView
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogType
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.TermsMode
import com.pelvevan.domain.models.user.UserCanPlayStatus
import javax.crypto.Cipher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AnalyticsEvent
import unnamed.AppCoroutineScope
import unnamed.AvailabilityState
import unnamed.BaseViewModel4
import unnamed.Brand
import unnamed.CiphertextWrapper
import unnamed.ContentHolder
import unnamed.Converter
import unnamed.DialogController
import unnamed.EmailValidator
import unnamed.EmptyTextValidator
import unnamed.EventSink2
import unnamed.FetchPolicy
import unnamed.FlowState
import unnamed.FlowUtils
import unnamed.GeoLocator
import unnamed.LocationCheckResult
import unnamed.LocationCheckSettings
import unnamed.LocationCheckUseCase
import unnamed.LoginInteractor
import unnamed.LoginLimitChecker
import unnamed.LoginTracker
import unnamed.PhoneNumberValidator
import unnamed.RemoteFetchUseCase
import unnamed.SingleLiveEvent
import unnamed.UiConfig
import unnamed.UserCanPlayRepository
import unnamed.ValidationResult
import unnamed.currentIndex

class LoginViewModel(
    val authRepository: LoginInteractor,
    val locationCheckUseCase: LocationCheckUseCase,
    val loginTracker: LoginTracker,
    val biometricStorage: ContentHolder,
    val loginProgress: DialogController,
    val knownLoginRecorder: LoginLimitChecker,
    val knownLogins: LoginLimitChecker,
    val remoteFetch: RemoteFetchUseCase,
    val viewScope: AppCoroutineScope,
    val config: UiConfig,
    val analyticsLogger: EventSink2,
    val userCanPlayRepository: UserCanPlayRepository,
    val geoLocator: GeoLocator
) : BaseViewModel4() {

    /**
     * Emits one-shot actions such as navigation or dialogs.
     */
    val actions = SingleLiveEvent<LoginAction>()

    val biometricPromptErrors = SingleLiveEvent<Throwable>()

    val closeEvents = SingleLiveEvent<Unit>()

    val cipherEvents = SingleLiveEvent<Pair<CiphertextWrapper, Cipher>>()

    /**
     * Starts in PROGRESS, so the view shows a running check until the first result arrives.
     */
    val locationState = FlowState<AuthCheckLocationView.State>(AuthCheckLocationView.State.PROGRESS)
    val locationErrors = SingleLiveEvent<Throwable>()
    /**
     * Gates the check in onExit, which the screen calls as it resumes (onEnter as it pauses).
     */
    var locationChecked = false

    val email = FlowState<String>("")
    val password = FlowState<String>()
    val loginValidation = FlowState<ValidationResult>()
    val passwordValidation = FlowState<ValidationResult>()

    val phoneLength: Int = config.getLockoutLimit()
    val hasAutoLogin = false
    /**
     * Picked once, at construction, by Brand.currentIndex(). Index 0 only rejects empty text,
     * index 1 checks an email, and index 2 checks a phone number of phoneLength with the
     * configured pattern. Any other index throws NoWhenBranchMatchedException, so the view model
     * cannot be built.
     */
    val loginValidator: Converter<String> = when (Brand.currentIndex()) {
        0 -> EmptyTextValidator()
        1 -> EmailValidator()
        2 -> PhoneNumberValidator(phoneLength, config.phonePattern(), true)
        else -> throw NoWhenBranchMatchedException()
    }
    val passwordValidator = EmptyTextValidator()

    /**
     * Holds the last validated login with false as its flag. It is set before submitLogin runs, so
     * it is already filled while the request is in flight.
     */
    var pendingLogin: Pair<LoginData, Boolean>? = null
    val loginErrors = SingleLiveEvent<Throwable>()
    val biometricErrors = SingleLiveEvent<Throwable>()
    val pinDone = SingleLiveEvent<Unit>()

    init {
        analyticsLogger.send(AnalyticsEvent.LoginView)
    }

    /** The login button: the typed login and password are checked, then sent. */
    fun onLoginClick() {
        // A null field counts as empty text, so validation never sees null.
        val login = email.value.orEmpty()
        val pass = password.value.orEmpty()
        // Both results are stored before the check, so the view can show an error on each field
        // even when only one of them fails.
        loginValidation.update(loginValidator.validate(login))
        passwordValidation.update(passwordValidator.validate(pass))
        // Only NavigationSuccess on both fields lets the login go on. Any other result returns
        // before progress starts or analytics fire.
        if (loginValidation.value !is ValidationResult.NavigationSuccess || passwordValidation.value !is ValidationResult.NavigationSuccess) {
            return
        }
        pendingLogin = LoginData(login, pass) to false
        loginProgress.start()
        analyticsLogger.send(AnalyticsEvent.LoginIntention)
        // Any Exception from submitLogin finishes loginProgress and is posted to loginErrors, so
        // the progress dialog never stays open after a failure.
        viewModelScope.launch {
            try {
                submitLogin()
            } catch (e: Exception) {
                loginProgress.finish()
                loginErrors.postValueOnMain(e)
            }
        }
    }

    fun onSignUp() {
        actions.postValueOnMain(LoginAction.Register)
    }

    /** The terms link opens the terms, which only close again. */
    fun onTerms() {
        actions.postValueOnMain(LoginAction.Terms(TermsMode.TermsModeEvent.Close))
    }

    fun onForgotPassword() {
        actions.postValueOnMain(LoginAction.ForgotPassword(email.value))
    }

    fun onCheckLocation() = verifyLocation()

    override fun onEnter() {
        // Stops a location check still in flight. Because locationChecked stays false until a
        // Valid result arrives, onExit starts the check again.
        viewScope.coroutineContext.cancelChildren()
    }

    override fun onExit() {
        if (!locationChecked) {
            verifyLocation()
        }
    }

    suspend fun resolveLoginAction(loginData: LoginData, rememberFlag: Boolean) {
        // Only the first value of the play-status flow is taken, from cache when possible, or else
        // from remote.
        val canPlay = FlowUtils.first(
            userCanPlayRepository.observe(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE)
        ).canPlay

        // An exclusion wins over every other branch. For example, SELF_EXCLUDED gives
        // TimeOut(SELF_EXCLUDED) whatever the terms or the stored logins. loadRemoteData still
        // runs in that case.
        val timeOutLogin: ResponsibleGamingDialogType? = when (canPlay) {
            UserCanPlayStatus.SELF_EXCLUDED -> ResponsibleGamingDialogType.SELF_EXCLUDED
            UserCanPlayStatus.TOO_YOUNG_EXCLUDED -> ResponsibleGamingDialogType.TOO_YOUNG
            UserCanPlayStatus.REGULATORY_EXCLUDED -> ResponsibleGamingDialogType.REGULATORY_EXCLUDED
            else -> null
        }
        val tncRequired: Boolean = remoteFetch.loadRemoteData()
        val loginAction = when {
            timeOutLogin != null -> LoginAction.TimeOut(timeOutLogin)
            // With rememberFlag set, loginProgress is never dismissed and fingerprint is never
            // offered; only the title is set.
            rememberFlag -> {
                knownLoginRecorder.setTitle(loginData.login)
                if (tncRequired) LoginAction.Terms(TermsMode.TermsModeEvent.LoginFlow) else LoginAction.Close
            }
            else -> {
                loginProgress.dismiss()
                // A login already held by knownLogins skips both setTitle and the fingerprint
                // suggestion, going straight to Terms or Close.
                if (knownLogins.store.contains(loginData.login)) {
                    if (tncRequired) LoginAction.Terms(TermsMode.TermsModeEvent.LoginFlow) else LoginAction.Close
                } else {
                    knownLoginRecorder.setTitle(loginData.login)
                    // ordinal 2 is BIOMETRICS
                    when (config.getLoginMethod().ordinal) {
                        1, 2 -> {
                            if (biometricStorage.content.state == AvailabilityState.Available) {
                                if (tncRequired) LoginAction.Terms(TermsMode.TermsModeEvent.SuggestBiometric(loginData))
                                else LoginAction.SuggestFingerprint(loginData)
                            } else {
                                if (tncRequired) LoginAction.Terms(TermsMode.TermsModeEvent.LoginFlow)
                                else LoginAction.Close
                            }
                        }
                        else -> {
                            if (tncRequired) LoginAction.Terms(TermsMode.TermsModeEvent.LoginFlow)
                            else LoginAction.Close
                        }
                    }
                }
            }
        }

        // Exactly one action is posted per call, always on the main thread.
        actions.postValueOnMain(loginAction)
    }


    fun handleLocationResult(locationResult: LocationCheckResult) {
        // Any check still running is cancelled before the result is applied, so an older check
        // cannot overwrite this state.
        viewScope.coroutineContext.cancelChildren()
        when (locationResult is LocationCheckResult.Valid) {
            true -> {
                locationState.update(AuthCheckLocationView.State.VALID)
                // A checked location is not checked again on the next start.
                locationChecked = true
            }
            false -> {
                locationState.update(AuthCheckLocationView.State.INVALID)
                // On an invalid location any session is reset, and the next start checks again.
                viewScope.launch { loginTracker.delegate.execute() }
            }
        }
    }

    fun verifyLocation() {
        /* If preference is disabled, assume user passed check. */
        if (LocationCheckSettings.isEnabled().not()) {
            handleLocationResult(LocationCheckResult.Valid)
            return
        }

        locationState.postValue(AuthCheckLocationView.State.PROGRESS)
        // A newer call replaces the running check instead of running beside it.
        viewScope.coroutineContext.cancelChildren()
        viewScope.launch {
            try {
                // The result is passed to handleLocationResult. There the state is set, and on a
                // failed check the loginTracker delegate is launched.
                handleLocationResult(locationCheckUseCase.repository.checkLocationStatus())
            } catch (e: kotlinx.coroutines.CancellationException) {
                // A check cancelled by a newer check or result is no failure.
                throw e
            } catch (e: Exception) {
                // Any other failure leaves locationState unchanged and is reported through
                // locationErrors only.
                onLocationVerificationError(e)
            }
        }
    }

    private fun onLocationVerificationError(error: Throwable) {
        // Logs at debug level and then posts the error on the main thread.
        Timber.d(error, "[LoginViewModel] onLocationVerificationError")
        locationErrors.postValueOnMain(error)
    }

    /**
     * The actions the screen reacts to. Retry and Dismissed are plain classes, so no two instances
     * are equal, and each one posted counts as a new value.
     */
    sealed interface LoginAction {
        data object Welcome : LoginAction
        data object WelcomeBack : LoginAction
        data class Username(val email: String) : LoginAction
        data object CreatePin : LoginAction
        data object UpdatePin : LoginAction
        data object Locked : LoginAction
        data object Close : LoginAction
        data object Register : LoginAction
        class Retry : LoginAction
        class Dismissed : LoginAction
        data class Terms(val mode: TermsMode) : LoginAction
        data class TimeOut(val type: ResponsibleGamingDialogType) : LoginAction
        data class ForgotPassword(val email: String?) : LoginAction
        data class Enter2faCode(val email: String, val password: String, val registrationId: Int) : LoginAction
        data class SuggestFingerprint(val loginData: LoginData) : LoginAction
    }

}
