/*
 * Drives the consent step of registration: onExit, which also runs on entry, builds the consent
 * list from the feature flags with one live state per consent, onItemChecked writes each answer
 * into the shared registration bundle and recomputes enabled, and onSubmit registers the player
 * from that bundle. A successful registration continues in handleLogin, which clears the bundle,
 * tracks analytics, learns whether terms must be shown and posts both a result event and a
 * navigation target. Any failure goes to onCreateAccountError, which posts it and tracks it.
 * onSubmit does nothing until enabled is true, and only an answer given through onItemChecked can
 * set it.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.RegisterDataBundle
import com.pelvevan.domain.models.auth.TermsMode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

class ClaimState(
    val registerData: RegisterDataBundle,
    val analyticsTracker: AnalyticsTracker,
    val registrationUseCase: RegistrationLoginUseCase,
    val loginInteractor: LoginInteractor,
    val biometricStorage: ContentHolder,
    val dialogController: DialogController,
    val remoteFetchUseCase: RemoteFetchUseCase,
    val eventSink: EventSink2,
    val consentDataSource: ConsentDataSource,
    val featureFlags: FeatureFlags,
    val uiConfig: UiConfig
) : BaseViewModel4() {
    /**
     * Holds one state per listed consent; onExit replaces the whole map but keeps the entries
     * already present.
     */
    var consentStates: Map<ConsentItem, PostableLiveData<Boolean>> = emptyMap()
    /**
     * Points at the same map as consentStates after each onExit, seen here as MutableLiveData.
     */
    var consentLiveStates: Map<ConsentItem, MutableLiveData<Boolean>> = emptyMap()
    val consentItems: SingleLiveEvent<List<ConsentItem>?> = SingleLiveEvent()
    /**
     * True while a registration request runs; onSubmit returns early meanwhile.
     */
    val creatingAccount: PostableLiveData<Boolean> = PostableLiveData(false)
    val registerResultEvent: SingleLiveEvent<RegisterResult?> = SingleLiveEvent()
    val createAccountErrors: SingleLiveEvent<Throwable?> = SingleLiveEvent()
    val navigation: SingleLiveEvent<RegisterNavigation?> = SingleLiveEvent()
    /**
     * Gates onSubmit; only onItemChecked sets it.
     */
    val enabled: PostableLiveData<Boolean> = PostableLiveData(false)
    val events: SingleLiveEvent<Event> = SingleLiveEvent()

    /** Entering the step lists its consents, as leaving it does (the screen's base calls onEnter as it resumes). */
    override fun onEnter() = onExit()

    /** The player gave or withdrew [item]: kept in the bundle; the account can be created once every required consent is given. */
    fun onItemChecked(item: ConsentItem, checked: Boolean) {
        // An item missing from the current list has no state, so only the bundle below records it.
        consentStates[item]?.value = checked
        registerData.consentData[item] = checked
        // Only required consents present in the list count: with Terms, PrivacyPolicy and
        // EmailMarketing listed, checking the first two enables submit whatever EmailMarketing
        // holds; with no required consent listed, the filtered list is empty and all() yields
        // true.
        enabled.value = consentStates.keys.filter { it in REQUIRED_CONSENTS }.all { registerData.consentData[it] == true }
    }

    /** The info button of the not-a-politician consent explains it. */
    fun onIsNotPoliticianInfoClicked() {
        events.value = Event.ShowDialog
    }

    /** The step's continue: on to the next step of the sign-in graph. */
    fun onContinue() {
        navigation.value = RegisterNavigation.Login
    }

    /**
     * Creates the account with what the registration's bundle holds ([RegistrationLoginUseCase]),
     * which signs the new player in, and goes on as [handleLogin] decides; a refusal is the step's error.
     */
    fun onSubmit() {
        // Returns unless the required consents are given and no request is already running.
        if (enabled.value != true || creatingAccount.value == true) return
        viewModelScope.launch {
            creatingAccount.value = true
            try {
                // Captured before registering because handleLogin clears the bundle these values
                // come from; a missing email or password becomes an empty string.
                val loginData = LoginData(registerData.email.orEmpty(), registerData.password.orEmpty())
                when (val result = registrationUseCase.register(registerData, false)) {
                    LoginInteractor.LoginResult.Success -> handleLogin(loginData)
                    is LoginInteractor.LoginResult.OtherError -> onCreateAccountError(result.throwable)
                    is LoginInteractor.LoginResult.IncorrectCredentials -> onCreateAccountError(result.error)
                    is LoginInteractor.LoginResult.SessionTimeout -> onCreateAccountError(result.error)
                    is LoginInteractor.LoginResult.Underage -> onCreateAccountError(result.error)
                    else -> onCreateAccountError(IllegalStateException(result.toString()))
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope ends the coroutine instead of being
                // reported as a registration error.
                throw e
            } catch (e: Throwable) {
                // Any other throw, including one from handleLogin, becomes the step's error.
                onCreateAccountError(e)
            } finally {
                // Reset on every outcome so that submit works again.
                creatingAccount.value = false
            }
        }
    }

    override fun onExit() {
        // Keeps the flags' order; ordinals 0 to 7 map in turn, so ordinal 3 becomes
        // EmailMarketing, and any other ordinal throws.
        val destination = featureFlags.registrationConsents().map { type ->
            when (type.ordinal) {
                0 -> ConsentItem.Terms
                1 -> ConsentItem.PrivacyPolicy
                2 -> ConsentItem.AgeConfirmation
                3 -> ConsentItem.EmailMarketing
                4 -> ConsentItem.SmsMarketing
                5 -> ConsentItem.PhoneMarketing
                6 -> ConsentItem.PushMarketing
                7 -> ConsentItem.DataSharing
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Existing states are kept so that earlier answers survive a rebuild.
        val states = destination.associateWith { key ->
            consentStates[key] ?: PostableLiveData(registerData.consentData[key] ?: false)
        }
        // Both maps share the same state objects, so a value set through one shows in the other.
        consentStates = states
        consentLiveStates = states
        consentItems.postValue(destination)
    }

    suspend fun handleLogin(loginData: LoginData) {
        // Clears the entered data and consents once the account exists; the caller already holds
        // the credentials in loginData.
        registerData.clear()
        dialogController.dismiss()
        val userStatus: UserStatus =
            FlowUtils.first(consentDataSource.fetch(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE))
        eventSink.track(AnalyticsEvent.ConfirmedRegistration(userStatus.authenticationEnabled))
        // Its result decides below whether a Terms step comes first.
        val isNeedToShowTerms = remoteFetchUseCase.loadRemoteData()
        // Only the PIN and biometric login methods (ordinals 1 and 2) can suggest biometrics, and only when available; terms
        // come first and carry that suggestion along.
        val registerResult = when (uiConfig.getLoginMethod().ordinal) {
            0 -> if (isNeedToShowTerms) RegisterResult.Terms(TermsMode.TermsModeEvent.Close) else RegisterResult.Idle
            // For example, method 1 with biometrics available and no terms gives
            // SuggestFingerprint, which navigates to Login2 with the captured credentials; with
            // terms, it gives Terms carrying SuggestBiometric.
            1, 2 -> if (BiometricSupport.isAvailable(biometricStorage.content.state)) {
                if (isNeedToShowTerms) RegisterResult.Terms(
                    TermsMode.TermsModeEvent.SuggestBiometric(loginData)
                ) else RegisterResult.SuggestFingerprint(loginData)
            } else if (isNeedToShowTerms) RegisterResult.Terms(TermsMode.TermsModeEvent.Close) else RegisterResult.Idle

            else -> throw NoWhenBranchMatchedException()
        }
        registerResultEvent.postValue(registerResult)
        // Navigation mirrors the result: Terms passes its mode, SuggestFingerprint passes its
        // credentials, and any other result, such as Idle, ends in Done.
        navigation.postValue(
            when (registerResult) {
                is RegisterResult.Terms -> RegisterNavigation.Terms(registerResult.mode)
                is RegisterResult.SuggestFingerprint -> RegisterNavigation.Login2(registerResult.loginData)
                else -> RegisterNavigation.Done
            }
        )
    }

    fun onCreateAccountError(throwable: Throwable) {
        Timber.d(throwable, "[RegisterConsentViewModel] onCreateAccountError")
        createAccountErrors.postValue(throwable)
        // A throwable with no message is reported as the text null.
        val message: String = throwable.message.toString()
        val event = AnalyticsEvent.RegistrationFailed(message)
        eventSink.track(
            event
        )
    }

    sealed class RegisterResult {
        object Idle : RegisterResult()
        object Failed : RegisterResult()
        object Completed : RegisterResult()

        data class SuggestFingerprint(val loginData: LoginData) : RegisterResult() {
            override fun toString(): String {
                return "SuggestFingerprint(loginData=" + this.loginData + ")"
            }
        }

        data class Terms(val mode: TermsMode) : RegisterResult() {
            override fun toString(): String {
                return "Terms(mode=" + this.mode + ")"
            }
        }

        object Cancelled : RegisterResult()
    }

    /**
     * onContinue sends Login; handleLogin sends Terms, Login2 or Done.
     */
    sealed class RegisterNavigation {
        object Done : RegisterNavigation()
        data class Terms(val mode: TermsMode) : RegisterNavigation()
        object Login : RegisterNavigation()
        object Privacy : RegisterNavigation()
        object OpenTerms : RegisterNavigation()
        data class Login2(val loginData: LoginData) : RegisterNavigation()
        object Back : RegisterNavigation()
    }

    sealed class Event {
        object ShowDialog : Event()
    }

    private companion object {
        /** The consents without which no account is created; the marketing ones are the player's choice. */
        val REQUIRED_CONSENTS = setOf(ConsentItem.Terms, ConsentItem.PrivacyPolicy, ConsentItem.AgeConfirmation)
    }
}
