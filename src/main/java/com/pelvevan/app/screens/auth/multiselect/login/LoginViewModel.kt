/*
 * Drives one authentication screen: depending on the flow mode, it polls a BankID verification, a
 * personal-data fetch or a Dokobit signing session until each reports a final result. Every poller
 * waits two seconds, checks once, and on a waiting result launches a fresh copy of itself that
 * replaces the stored job, so each chain keeps one live coroutine. Final results become LoginState
 * navigation targets or LoginEvent errors, and failures post an event followed by Back. Successful
 * logins go through resolveNextStep to choose the next screen. The two verification modes first
 * request a PIN, publish it in emailState, and then hand off to a poller.
 */
package com.pelvevan.app.screens.auth.multiselect.login

import androidx.lifecycle.viewModelScope
import com.pelvevan.app.screens.lobby.limitreaffirmation.refresh
import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.DokobitReceivePin
import com.pelvevan.domain.models.auth.RegisterDataBundle
import com.pelvevan.domain.models.auth.TermsMode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AccountMobileActivator
import unnamed.AccountPinCodeStore
import unnamed.AccountRepository
import unnamed.AccountVerifier
import unnamed.AffiliateApi
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.AppSettings
import unnamed.AppsFlyerSubscription
import unnamed.BankIdEnabledProvider
import unnamed.BaseViewModel
import unnamed.Brand
import unnamed.BrandState
import unnamed.CurrentUserProvider
import unnamed.DeferredLauncher
import unnamed.DokobitSessionPoller
import unnamed.ErrorTranslationKeys
import unnamed.FieldKey
import unnamed.GamblingContractChecker
import unnamed.PersonalDataReceiver
import unnamed.Phase
import unnamed.PhoneVerifier
import unnamed.PinSender
import unnamed.PopoverStateHolder
import unnamed.PostableLiveData
import unnamed.RemoteFetchUseCase
import unnamed.SingleLiveEvent
import unnamed.StateProvider
import unnamed.Stateful
import unnamed.launchSafe
import unnamed.requestPin
import unnamed.requestRegistrationPin

/**
 * The constructor email only seeds emailState; pinRequest is the input for the PIN step in the two
 * verification modes.
 */
class LoginViewModel(
    email: String,
    private val pinRequest: DokobitReceivePin?,
    flowMode: FlowMode,
    registrationToken: String?,
    registerData: RegisterDataBundle,
    private val accountVerifier: AccountVerifier,
    personalDataReceiver: PersonalDataReceiver,
    accountMobileActivator: AccountMobileActivator,
    sessionPoller: DokobitSessionPoller,
    pinSender: PinSender,
    phoneVerifier: PhoneVerifier,
    remoteFetch: RemoteFetchUseCase,
    bankIdEnabledProvider: BankIdEnabledProvider,
    analytics: AnalyticsTracker,
    accountRepository: AccountRepository,
    affiliateApi: AffiliateApi<AppsFlyerSubscription>,
    deferredLauncher: DeferredLauncher,
    stateProvider: StateProvider,
    errorKeys: ErrorTranslationKeys,
    accountPinCodeStore: AccountPinCodeStore,
    stateful: Stateful<*>,
    brandState: BrandState,
    popover: PopoverStateHolder,
    gamblingContractChecker: GamblingContractChecker,
    userProvider: CurrentUserProvider,
) : BaseViewModel() {

    private val registrationToken = registrationToken
    val flowMode = flowMode
    private val registerData = registerData

    private val personalDataReceiver = personalDataReceiver
    private val bankIdEnabledProvider = bankIdEnabledProvider
    private val analytics = analytics
    private val accountRepository = accountRepository
    private val affiliateApi = affiliateApi
    private val pinReceiver = accountMobileActivator
    private val sessionPoller = sessionPoller
    private val deferredLauncher = deferredLauncher
    private val stateProvider = stateProvider
    val errorKeys = errorKeys
    private val pinCodeStore = accountPinCodeStore
    private val stateful = stateful
    private val gamblingContractChecker = gamblingContractChecker

    /**
     * Each Job field holds the current coroutine of one chain; cancelling it before reassigning
     * keeps at most one coroutine per chain.
     */
    private var personalDataJob: Job? = null

    private var pollingJob: Job? = null

    private var dokobitJob: Job? = null

    private val pinSender = pinSender

    private val userProvider = userProvider

    private var pinJob: Job? = null

    private val brandState = brandState
    private val phoneVerifier = phoneVerifier
    private val remoteFetch = remoteFetch
    private val popover = popover

    /**
     * Navigation targets for the screen; every error path ends here with Back.
     */
    val state = SingleLiveEvent<LoginState>()
    /**
     * Starts as the email, but submit overwrites it with the entered code, and submitPin clears it
     * and then shows the PIN it received.
     */
    val emailState = PostableLiveData(email)
    /**
     * Starts true and is switched to false once a PIN request begins.
     */
    val isLoading = PostableLiveData(true)

    private var bankIdJob: Job? = null

    /** Whether the code screen explains a re-verification. */
    val textEvents = PostableLiveData(flowMode == FlowMode.ReverificationFlowMode)

    val events = SingleLiveEvent<LoginEvent>()

    /**
     * Only for the Betsafe brand: the deferred work runs before the state holder is updated with
     * false.
     */
    init {
        launchSafe {
            if (Brand.current() === Brand.Betsafe) {
                deferredLauncher.runSuspending()
                stateful.updateState(false)
            }
        }
    }

    private fun startBankIdVerification() {
        // Cancelling first means a repeated onEnter or a recursive Waiting call never leaves two
        // BankID polls running.
        bankIdJob?.cancel(null)
        bankIdJob = launchSafe(onError = ::triggerError) {
            // The two-second gap sets the poll rate: a session that stays pending for ten seconds
            // is checked about five times.
            delay(2000)

            // Polling is paused while the app is in the background
            if (stateProvider.appState().value === Phase.BACKGROUND) return@launchSafe

            // Returning early on BACKGROUND ends the chain, because only a waiting result
            // schedules the next check; polling restarts only when onEnter runs again.
            when (val result = accountVerifier.verify()) {
                AccountVerifier.VerifyResult.Success -> {
                    analytics.track(AnalyticsEvent.LoginSuccessful("bankid", false))
                    resolveNextStep()
                }

                AccountVerifier.VerifyResult.AlreadyLinked -> {
                    // AlreadyLinked only locks the screen; no error event is posted.
                    state.value = LoginState.Locked
                }

                is AccountVerifier.VerifyResult.OtherError -> {
                    triggerError(result.throwable)
                }

                is AccountVerifier.VerifyResult.IncorrectCredentials -> {
                    triggerError(result.throwable)
                }

                is AccountVerifier.VerifyResult.SessionTimeout -> {
                    triggerError(result.throwable)
                }

                AccountVerifier.VerifyResult.DokobitCanceled -> {
                    goBack()
                }

                is AccountVerifier.VerifyResult.DokobitError -> {
                    triggerError(result.throwable)
                }

                AccountVerifier.VerifyResult.DokobitWaiting -> {
                    // Nothing follows this call, so cancelling the finishing job inside it only
                    // ends the coroutine that has just made its check.
                    startBankIdVerification()
                }

                is AccountVerifier.VerifyResult.AccountVerificationNeeded -> {
                    // The login shown here comes from registerData.email, not from emailState.
                    state.value = LoginState.Verification(
                        result.id,
                        registerData.email,
                        result.onlyIdenfy,
                    )
                }

                is AccountVerifier.VerifyResult.UnderageError -> {
                    // The Underage event is posted before Back, so the screen can show the reason
                    // before it leaves.
                    events.postValue(LoginEvent.Underage(result.throwable))
                    state.postValue(LoginState.Back)
                }
            }
        }
    }

    private fun fetchPersonalData() {
        personalDataJob?.cancel(null)
        personalDataJob = launchSafe(onError = ::triggerError) {
            delay(2000)

            if (stateProvider.appState().value === Phase.BACKGROUND) return@launchSafe

            when (val result = personalDataReceiver.receivePersonalData()) {
                is PersonalDataReceiver.ReceiveState.Success -> {
                    val personalData = result.response

                    // Copies the received identity into the shared registration bundle; Country is
                    // always set to the same fixed value, whatever the response holds.
                    with(registerData.personalData) {
                        set(FieldKey.SsnFull, personalData.personalCode)
                        set(FieldKey.FirstName, personalData.firstName)
                        set(FieldKey.LastName, personalData.lastName)
                        set(FieldKey.DateOfBirth, personalData.dateOfBirth)
                        set(FieldKey.Gender, personalData.gender)
                        set(FieldKey.Country, "Lietuvos")
                    }

                    // Collecting personal data does not log the user in, so this path goes to the
                    // extra-info form instead of resolveNextStep.
                    state.value = LoginState.AdditionalInfo
                }

                is PersonalDataReceiver.ReceiveState.OtherError -> {
                    triggerError(result.throwable)
                }

                PersonalDataReceiver.ReceiveState.Canceled -> {
                    goBack()
                }

                is PersonalDataReceiver.ReceiveState.Error -> {
                    triggerError(result.throwable)
                }

                PersonalDataReceiver.ReceiveState.Waiting -> {
                    fetchPersonalData()
                }
            }
        }
    }

    /**
     * Uses the same single-job rule as BankID verification. Each Waiting result launches a new
     * coroutine that replaces the current one, so only one session poll is alive at a time.
     */
    private fun startDokobitFlow() {
        dokobitJob?.cancel(null)
        dokobitJob = launchSafe(onError = ::triggerError) {
            delay(2000)

            if (stateProvider.appState().value == Phase.BACKGROUND) return@launchSafe

            when (val result = sessionPoller.pollSession(registrationToken.orEmpty())) {
                DokobitSessionPoller.SessionStatus.Success -> {
                    // Affiliate data is read, reported and then cleared, so the attribution is
                    // tracked once; sub1 and sub2 are null when nothing is stored.
                    val data = affiliateApi.get()
                    analytics.track(AnalyticsEvent.AfCompleteRegistration(data?.sub1, data?.sub2))
                    affiliateApi.clear()

                    brandState.update(true)

                    // The second flag is true here and false in the BankID path, which separates
                    // signing-flow logins from plain ones in analytics.
                    analytics.track(AnalyticsEvent.LoginSuccessful("bankid", true))
                    resolveNextStep()
                }

                is DokobitSessionPoller.SessionStatus.OtherError -> {
                    triggerError(result.throwable)
                }

                DokobitSessionPoller.SessionStatus.Canceled -> {
                    goBack()
                }

                is DokobitSessionPoller.SessionStatus.Error -> {
                    triggerError(result.throwable)
                }

                DokobitSessionPoller.SessionStatus.Waiting -> {
                    startDokobitFlow()
                }
            }
        }
    }

    /**
     * Dispatches on flowMode each time the screen is entered and each time submit runs; the poll
     * modes restart their chains here.
     */
    override fun onEnter() {
        when (flowMode) {
            FlowMode.LoginFlowMode -> startBankIdVerification()
            FlowMode.RegistrationFlowMode -> fetchPersonalData()
            FlowMode.SignDocumentsFlowMode -> startDokobitFlow()
            FlowMode.ReverificationFlowMode,
            FlowMode.VerificationFlowMode -> {
                // Prevents a second PIN request when onEnter() is called again while the first is
                // still running. If pinRequest is null, nothing happens in these modes.
                if (pollingJob?.isActive == true) return
                pollingJob = launchSafe(onError = ::triggerError) {
                    pinRequest?.let { submitPin(it) }
                }
            }
        }
    }

    /** The code screen's confirm: the flow's step runs again for the code shown. */
    fun submit(code: String) {
        // In the verification modes, submitPin clears this value again right away and replaces it
        // with the PIN it receives.
        emailState.value = code
        onEnter()
    }

    fun goBack() {
        state.postValue(LoginState.Back)
    }

    private fun triggerError(throwable: Throwable) {
        // A cancelled job, such as a poll replaced by a newer one, ends silently instead of
        // sending the user back with an error.
        if (throwable is CancellationException) return
        events.postValue(LoginEvent.Other(throwable))
        state.postValue(LoginState.Back)
    }

    // Picks the screen to show once the user is authenticated
    private suspend fun resolveNextStep() {
        // Decision order: a signed-in user who needs a contract update always gets
        // UpdateGamblingContract. Otherwise, with PIN disabled, the result is Terms when terms are
        // required, else Close. With PIN enabled, the deferred work runs first, then terms take
        // priority over an existing PIN, else CreatePin. Example: PIN enabled, no terms, no PIN
        // stored gives CreatePin.
        accountRepository.refreshUserStatus()
        val termsRequired = remoteFetch.loadRemoteData()
        // hasPin is read here even on paths that do not use it.
        val hasPinCode = bankIdEnabledProvider.hasPin()

        val nextState: LoginState = userProvider.current()
            ?.let { user ->
                if (gamblingContractChecker.check(user).contractUpdateRequired) LoginState.UpdateGamblingContract else null
            }
            ?: if (!AppSettings.isPinEnabled()) {
                if (termsRequired) LoginState.Terms(TermsMode.TermsModeEvent.Close) else LoginState.Close
            } else {
                deferredLauncher.runSuspending()
                when {
                    termsRequired -> LoginState.Terms(TermsMode.TermsModeEvent.Close)
                    hasPinCode -> LoginState.Close
                    else -> LoginState.CreatePin
                }
            }

        // The popover refresh runs in its own coroutine, so setting the next state does not wait
        // for it.
        launchSafe { popover.refresh() }
        state.value = nextState
    }

    private suspend fun submitPin(pin: DokobitReceivePin) {
        // A running PIN job or BankID poll means a PIN step is already in progress, so a repeated
        // submit adds no second request.
        if (pinJob?.isActive == true || bankIdJob?.isActive == true) return

        isLoading.postValue(false)
        emailState.postValue("")

        // VerificationFlowMode requests a registration PIN tied to the registration id and then
        // polls Dokobit; ReverificationFlowMode requests a plain PIN and then polls BankID.
        if (flowMode == FlowMode.VerificationFlowMode) {
            val result = pinCodeStore.repository.requestRegistrationPin(pin.registrationId, pin.method)
            emailState.postValue(result.pin)
            startDokobitFlow()
        } else {
            val result = pinSender.repository.requestPin(pin.method)
            emailState.postValue(result.pin)

            // pinJob only calls startBankIdVerification, which launches its own job and returns,
            // so pinJob completes almost at once and this check rarely blocks.
            if (pinJob == null || pinJob?.isActive == false) {
                pinJob = viewModelScope.launch {
                    startBankIdVerification()
                }
            }
        }
    }

    /**
     * Screen destinations emitted once through state; Verification carries what the identity-check
     * screen needs.
     */
    sealed interface LoginState {
        data object AdditionalInfo : LoginState
        data object Close : LoginState
        data object CreatePin : LoginState
        data object Back : LoginState
        data object Waiting : LoginState
        data object Cancel : LoginState
        data object Error : LoginState

        data class Terms(val mode: TermsMode) : LoginState
        data object Locked : LoginState
        data class Verification(
            val registrationId: Int,
            val login: String?,
            val onlyIdenfy: Boolean,
        ) : LoginState

        data object UpdateGamblingContract : LoginState
    }

    /**
     * One-shot error notices posted alongside Back; Underage keeps the network error returned for
     * the underage result.
     */
    sealed class LoginEvent {
        data class Other(val throwable: Throwable) : LoginEvent()
        data class Underage(val throwable: AppError.NetworkError) : LoginEvent()
    }
}
