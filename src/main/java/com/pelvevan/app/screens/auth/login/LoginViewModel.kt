package com.pelvevan.app.screens.auth.login

import com.pelvevan.app.screens.auth.AuthCheckLocationView
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogType
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.TermsMode
import com.pelvevan.domain.models.user.UserCanPlayStatus
import javax.crypto.Cipher
import timber.log.Timber
import unnamed.AnalyticsEvent
import unnamed.AppCoroutineScope
import unnamed.BackgroundDispatcher
import unnamed.BaseViewModel4
import unnamed.Brand
import unnamed.BrandSelector
import unnamed.CiphertextWrapper
import unnamed.ContentHolder
import unnamed.Converter
import unnamed.CryptoKeyHolder
import unnamed.DialogController
import unnamed.Dispatcher
import unnamed.EmptyTextValidator
import unnamed.EventSink2
import unnamed.FetchPolicy
import unnamed.FlowState
import unnamed.FlowUtils
import unnamed.GeoLocator
import unnamed.HashCombiner
import unnamed.InvalidLocationBlock
import unnamed.LocationCheckResult
import unnamed.LocationCheckSettings
import unnamed.LocationCheckUseCase
import unnamed.LocationProvider
import unnamed.LoginInteractor
import unnamed.LoginLimitChecker
import unnamed.LoginTracker
import unnamed.PhoneNumberValidator
import unnamed.RemoteFetchUseCase
import unnamed.ResetLoginLambda
import unnamed.ScreenTitleSetter
import unnamed.SingleLiveEvent
import unnamed.StateChecks
import unnamed.UiConfig
import unnamed.UserCanPlayRepository
import unnamed.ValidLocationBlock
import unnamed.ValidationResult
import unnamed.launchCatching
import unnamed.launchWithCompletion
import unnamed.viewModelScope

class LoginViewModel(
    val authRepository: LoginInteractor,
    val userRepository: LocationCheckUseCase,
    val loginTracker: LoginTracker,
    val connectivity: ContentHolder,
    val locationProvider: LocationProvider,
    val authCoordinator: DialogController,
    val settingsStore: CryptoKeyHolder,
    val accountManager: ScreenTitleSetter,
    val credentialsStore: LoginLimitChecker,
    val responsibleGaming: RemoteFetchUseCase,
    val viewScope: AppCoroutineScope,
    val config: UiConfig,
    val analyticsLogger: EventSink2,
    val userCanPlayRepository: UserCanPlayRepository,
    val geoLocator: GeoLocator
) : BaseViewModel4() {

    val dispatcher: Dispatcher = BackgroundDispatcher

    /**
     * Emits one-shot actions such as navigation or dialogs.
     */
    val actions = SingleLiveEvent<LoginAction>()

    val errors3 = SingleLiveEvent<Throwable>()

    val closeEvents = SingleLiveEvent<Unit>()

    val cipherEvents = SingleLiveEvent<Pair<CiphertextWrapper, Cipher>>()

    val locationState = FlowState<AuthCheckLocationView.State>(AuthCheckLocationView.State.PROGRESS)
    val locationErrors = SingleLiveEvent<Throwable>()
    /**
     * Gates the check in onStart.
     */
    var locationChecked = false

    val email = FlowState<String>("")
    val password = FlowState<String>()
    val pinState = FlowState<ValidationResult>()
    val biometricState = FlowState<ValidationResult>()

    val lockoutLimit: Int = config.getLockoutLimit()
    val hasAutoLogin = false
    /**
     * Chosen once from the brand index; an index outside 0..2 throws while the view model is being
     * built.
     */
    val converter: Converter<String> = when (BrandSelector.currentIndex(Brand.Companion)) {
        0 -> EmptyTextValidator()
        1 -> HashCombiner()
        2 -> PhoneNumberValidator(lockoutLimit, config.getPhonePrefix(), true)
        else -> throw NoWhenBranchMatchedException()
    }
    val pinCache = EmptyTextValidator()

    var pendingLogin: Pair<LoginData, Boolean>? = null
    val pinErrors = SingleLiveEvent<Throwable>()
    val pinDone = SingleLiveEvent<Unit>()

    init {
        // Logged once per view model instance, not once per onStart.
        analyticsLogger.send(AnalyticsEvent.LoginView)
    }

    override fun onStop() {
        // Stopping cancels a pending location check; onStart runs it again while locationChecked
        // is still false.
        viewScope.cancel()
    }

    override fun onStart() {
        // Skipped once locationChecked is true; this method never sets it, so it must be set
        // elsewhere to stop a recheck on each start.
        if (!locationChecked) {
            verifyLocation()
        }
    }

    suspend fun resolveLoginAction(loginData: LoginData, rememberFlag: Boolean) {
        // Takes just the first emission, so a cached value is used when available instead of
        // waiting for a remote refresh.
        val canPlay = FlowUtils.first(
            userCanPlayRepository.observe(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE)
        ).canPlay

        val timeOutLogin: ResponsibleGamingDialogType? = when (canPlay) {
            UserCanPlayStatus.SELF_EXCLUDED -> ResponsibleGamingDialogType.SELF_EXCLUDED
            UserCanPlayStatus.TOO_YOUNG_EXCLUDED -> ResponsibleGamingDialogType.TOO_YOUNG
            UserCanPlayStatus.REGULATORY_EXCLUDED -> ResponsibleGamingDialogType.REGULATORY_EXCLUDED
            else -> null
        }
        // Fetched after the canPlay lookup and before choosing the action; when true, each
        // non-excluded branch routes through Terms before closing.
        val remoteConfig: Boolean = responsibleGaming.fetch()
        // Exclusion always wins: when canPlay maps to a dialog type, TimeOut is emitted and
        // neither the title nor the dismiss side effects below run.
        val loginAction = when {
            timeOutLogin != null -> LoginAction.TimeOut(timeOutLogin)
            // With rememberFlag set, authCoordinator is never dismissed and fingerprint is never
            // offered; only the title is set.
            rememberFlag -> {
                accountManager.setTitle(loginData.login)
                if (remoteConfig) LoginAction.Terms(TermsMode.AfterLogin.Default) else LoginAction.Close
            }
            else -> {
                authCoordinator.dismiss()
                // A login already held by credentialsStore skips both setTitle and the fingerprint
                // suggestion, going straight to Terms or Close.
                if (credentialsStore.store.contains(loginData.login)) {
                    if (remoteConfig) LoginAction.Terms(TermsMode.AfterLogin.Default) else LoginAction.Close
                } else {
                    accountManager.setTitle(loginData.login)
                    // ordinal 2 is BIOMETRICS
                    when (config.getLoginMethod().ordinal) {
                        1, 2 -> {
                            if (StateChecks.isActive(connectivity.source.state)) {
                                if (remoteConfig) LoginAction.Terms(TermsMode.AfterLogin.WithFingerprint(loginData))
                                else LoginAction.SuggestFingerprint(loginData)
                            } else {
                                if (remoteConfig) LoginAction.Terms(TermsMode.AfterLogin.Default)
                                else LoginAction.Close
                            }
                        }
                        else -> {
                            if (remoteConfig) LoginAction.Terms(TermsMode.AfterLogin.Default)
                            else LoginAction.Close
                        }
                    }
                }
            }
        }

        actions.update(loginAction)
    }


    fun handleLocationResult(locationResult: LocationCheckResult) {
        // Cancels any check still running in viewScope before the result is applied, so an older
        // check cannot overwrite this state.
        viewScope.cancel()
        when (locationResult is LocationCheckResult.Valid) {
            true -> {
                locationState.update(AuthCheckLocationView.State.VALID)
                viewModelScope.launchCatching(context = dispatcher, block = ValidLocationBlock(this, null))
            }
            false -> {
                locationState.update(AuthCheckLocationView.State.INVALID)
                // On an invalid location the reset lambda runs in viewScope, and
                // InvalidLocationBlock runs once it completes.
                viewScope.launchWithCompletion(ResetLoginLambda(this, null), onCompletion = InvalidLocationBlock(this, null))
            }
        }
    }

    fun verifyLocation() {
        /* If preference is disabled, assume user passed check. */
        if (LocationCheckSettings.isEnabled().not()) {
            handleLocationResult(LocationCheckResult.Valid)
            return
        }

        // Uses post instead of update, unlike the result handler, so the PROGRESS state may be set
        // from a non-main thread.
        locationState.post(AuthCheckLocationView.State.PROGRESS)
        // Cancelled before launching so that repeated calls leave only one location check in
        // flight.
        viewScope.cancel()
        // A failed check leaves locationState at PROGRESS and reports the error through
        // locationErrors; locationChecked is not set here.
        viewScope.launchCatching(onError = ::onLocationVerificationError) {
            handleLocationResult(userRepository.repository.checkLocation())
        }
    }

    private fun onLocationVerificationError(error: Throwable) {
        Timber.d(error, "[LoginViewModel] onLocationVerificationError")
        locationErrors.update(error)
    }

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
