/*
 * Drives a two-factor code entry screen: typed codes are checked locally into screenState, and a
 * submit that passes the check runs one of four paths chosen by the Params subtype given at
 * construction. Outcomes reach the screen as field changes on screenState or as one-shot Effect
 * values on eventSink, while failures go through the base class's error dialog and errorEvent. A
 * successful login continues in proceedToNext, which picks the next screen from session status, a
 * remote load, the PIN setting and stored PIN state. Resend calls the login use case, and an
 * optional countdown lowers cdSeconds once per second.
 */
package com.pelvevan.app.screens.auth.enter2faCode

import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.TermsMode
import com.pelvevan.domain.models.auth.TermsMode.TermsModeEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AccountRepository
import unnamed.AnalyticsEvent
import unnamed.EventSink2 as AnalyticsEvents
import unnamed.AppSettings
import unnamed.BaseViewModel
import unnamed.Brand
import unnamed.CodeValidator
import unnamed.ConfigRepository
import unnamed.ContractRepository
import unnamed.ContractSettings
import unnamed.ContractStore
import unnamed.Enter2faUiState
import unnamed.EventLiveData
import unnamed.PinSettings as FeatureFlags
import unnamed.FlowState
import unnamed.LoginStateHolder
import unnamed.LoginInteractor as LoginUseCase
import unnamed.LoginInteractor.LoginResult
import unnamed.RemoteFetchUseCase as PasswordChecker
import unnamed.RegistrationActivator
import unnamed.RegistrationActivator.ActivateResult
import unnamed.RegistrationStore
import unnamed.Router
import unnamed.ValueHolder7 as SessionStore
import unnamed.SettingsRepository
import unnamed.DeferredLauncher as TermsAcceptor
import unnamed.TwoFactorValidator
import unnamed.TwoFactorValidator.Result
import unnamed.UserStatusDto
import unnamed.ValidationError
import unnamed.ValidationResult
import unnamed.launchFlowWithDefaults
import unnamed.send

/**
 * Params is read on every submit, so which path a screen instance runs is fixed for its whole
 * life.
 */
internal class Enter2faCodeViewModel(
    private val params: Params,
    private val loginUseCase: LoginUseCase,
    private val twoFactorValidator: TwoFactorValidator,
    private val passwordChecker: PasswordChecker,
    private val registrationActivator: RegistrationActivator,
    private val accountRepository: AccountRepository,
    private val sessionStore: SessionStore,
    private val analyticsEvents: AnalyticsEvents,
    private val featureFlags: FeatureFlags,
    private val termsAcceptor: TermsAcceptor,
    private val settingsRepository: SettingsRepository,
    private val contractStore: ContractStore,
    private val configRepository: ConfigRepository,
    private val router: Router,
    contractRepository: ContractRepository,
    contractSettings: ContractSettings,
    private val loginStateHolder: LoginStateHolder,
    private val registrationStore: RegistrationStore,
) : BaseViewModel() {

    /**
     * Each subtype carries what its own submit path needs; successAction is read only by the
     * Enable2FA and ActivateRegistration paths, to choose between Back and Close on success.
     */
    internal sealed class Params(
        open val successAction: SuccessAction,
        open val showClose: Boolean,
    ) {
        data class ActivateRegistration(
            override val successAction: SuccessAction,
            override val showClose: Boolean,
            val registrationId: Int,
            val login: String,
            val password: String,
        ) : Params(successAction, showClose)

        /**
         * login is nullable and is passed on unchanged as the email of Effect.ChangePassword.
         */
        data class ChangePassword(
            override val successAction: SuccessAction,
            override val showClose: Boolean,
            val login: String?
        ) : Params(successAction, showClose)

        data class Enable2FA(override val successAction: SuccessAction, override val showClose: Boolean) :
            Params(successAction, showClose)

        data class Login(
            override val successAction: SuccessAction,
            override val showClose: Boolean,
            val login: String,
            val password: String,
        ) : Params(successAction, showClose)
    }

    /**
     * Effects are sent through eventSinkImpl and observed through eventSink, which refers to the
     * same object.
     */
    private val eventSinkImpl = EventLiveData<Effect>()
    val eventSink: EventLiveData<Effect> = eventSinkImpl

    /**
     * Seeded with showClose from params, so a close control is decided once at construction.
     */
    internal val flow = FlowState(params.showClose)

    private val codeValidator = CodeValidator()

    // The resend countdown is switched off.
    private val resendTimerEnabled = false

    /**
     * Starts with an empty code, no validation result, no loading and a 60-second countdown; the
     * brand flag is computed once from Brand.current.
     */
    val screenState = MutableStateFlow(
        Enter2faUiState(
            code = "",
            validation = ValidationResult.None,
            isBetsafe = Brand.current == Brand.Betsafe,
            loading = false,
            cdSeconds = 60
        )
    )

    /**
     * Every edit revalidates the whole string, so validation always describes the latest code.
     */
    fun updateCode(code: String) {
        screenState.update {
            it.copy(
                code = code,
                validation = codeValidator.validate(code)
            )
        }
    }

    fun handleAction(action: Action) {
        when (action) {
            is Action.ChangeCode -> updateCode(action.code)
            is Action.Send -> submitCode()
            is Action.Close -> eventSinkImpl.send(Effect.Close)
            is Action.ResendCode -> launchFlowWithDefaults(::setGlobalProgressVisibility) { resendCode() }
            is Action.ConfirmCode -> {
                // The code is stored first because submitCode reads it back from screenState, not
                // from the action.
                updateCode(action.code)
                submitCode()
            }
            is Action.StartResendTimer -> {
                // Both the guard and the timer loop depend on resendTimerEnabled, so while it is
                // false this action does nothing.
                if (resendTimerEnabled) {
                    launchFlowWithDefaults { startResendTimer() }
                }
            }
        }
    }

    private fun submitCode() {
        // Validation is run again here, so a Send without any prior edit still gets a current
        // result; only NavigationSuccess leads to a network call, any other result just shows on
        // screen.
        val validation = codeValidator.validate(screenState.value.code)
        screenState.update { it.copy(validation = validation) }
        if (validation is ValidationResult.NavigationSuccess) {
            launchFlowWithDefaults(::setGlobalProgressVisibility, ::showErrorDialog) {
                // The code is read inside the coroutine, after validation, from the same state
                // that was just checked.
                val code = screenState.value.code
                // Exhaustive over the sealed Params; the ChangePassword branch makes no server
                // call and only hands the code on.
                when (params) {
                    is Params.Enable2FA -> verifyCode(code)
                    is Params.ActivateRegistration -> activateRegistration(
                        code,
                        params
                    )
                    is Params.Login -> login(code, params)
                    is Params.ChangePassword -> eventSinkImpl.post(Effect.ChangePassword(code, params.login))
                }
            }
        }
    }

    private suspend fun resendCode() {
        loginUseCase.resendCode()
    }

    /**
     * Maps the validator result to either a Back or Close effect from successAction, or an error
     * dialog; Unknown falls back to the generic unknown error.
     */
    private suspend fun verifyCode(code: String) = twoFactorValidator.validate(code).let {
        when (it) {
            is Result.Valid -> {
                when (params.successAction) {
                    SuccessAction.BACK -> eventSinkImpl.send(Effect.Back)
                    SuccessAction.CLOSE -> eventSinkImpl.send(Effect.Close)
                }
            }
            is Result.Error -> showErrorDialog(it.error)
            is Result.Unknown -> showErrorDialog(AppError.UnknownError)
        }
    }

    private suspend fun activateRegistration(
        code: String,
        params: Params.ActivateRegistration
    ) = registrationActivator.activate(params.registrationId, code, params.password).let {
        when (it) {
            ActivateResult.Success -> {
                // The activated flag is stored before the Close or Back effect is sent.
                registrationStore.setActivated(true)
                when (params.successAction) {
                    SuccessAction.CLOSE -> Effect.Close
                    SuccessAction.BACK -> Effect.Back
                }.let {
                    eventSinkImpl.send(it)
                }
            }
            // Each failure result maps to a fixed AppError, except Error, which shows the error it
            // carries.
            ActivateResult.AccountLocked -> showErrorDialog(AppError.AuthError.AccountLockedError)
            ActivateResult.Unknown -> showErrorDialog(AppError.UnknownError)
            is ActivateResult.VerificationError -> showErrorDialog(AppError.AuthError.AccountVerificationError)
            is ActivateResult.Error -> showErrorDialog(it.error)
            is ActivateResult.Wait -> TODO()
        }
    }

    /**
     * Sends login, password and code together with biometrics off; the result decides between
     * moving on, an error, or marking the code invalid.
     */
    private suspend fun login(code: String, params: Params.Login) = loginUseCase.login(
        loginData = LoginData(params.login, params.password, code), useBiometrics = false
    ).let {
        when (it) {
            // Order matters here: the router switches to the logged-in flow and loggedIn emits
            // true before proceedToNext picks the next screen.
            LoginResult.Success -> {
                router.loggedInFlow()
                loginStateHolder.loggedIn.emit(true)
                proceedToNext()
            }
            LoginResult.AccountLocked -> {
                showErrorDialog(AppError.AuthError.AccountLockedError)
            }
            is LoginResult.OtherError -> {
                // OtherError marks the code invalid and also shows a dialog, whereas Underage,
                // SessionTimeout and TwoFactorAuthenticationNeeded only mark it invalid with no
                // dialog.
                screenState.update { state ->
                    state.copy(validation = ValidationResult.Invalid(ValidationError.InvalidCode))
                }
                showErrorDialog(it.throwable)
            }
            is LoginResult.Underage -> screenState.update { state ->
                state.copy(validation = ValidationResult.Invalid(ValidationError.InvalidCode))
            }
            is LoginResult.SessionTimeout -> screenState.update { state ->
                state.copy(validation = ValidationResult.Invalid(ValidationError.InvalidCode))
            }
            is LoginResult.AccountVerificationNeeded -> {
                // The brand decides whether verification is a screen effect or an error event;
                // both carry the same account id and flag.
                if (Brand.current == Brand.Betsafe) {
                    eventSinkImpl.send(Effect.Verification(it.accountId, it.onlyIdenfy))
                } else {
                    // IncorrectCredentials below uses the same errorEvent route, passing its own
                    // error unchanged.
                    errorEvent.send(
                        AppError.AccountVerificationNeededError(
                            id = it.accountId,
                            onlyIdenfy = it.onlyIdenfy
                        )
                    )
                }
            }
            is LoginResult.IncorrectCredentials -> errorEvent.send(it.error)
            LoginResult.TwoFactorAuthenticationNeeded -> screenState.update { state ->
                state.copy(validation = ValidationResult.Invalid(ValidationError.InvalidCode))
            }
        }
    }

    /**
     * Trace: a blacklisted UserStatusDto session sends UpdateGamblingContract and stops; with PIN
     * off, a true remote result gives Terms and false gives Close; with PIN on, true gives Terms,
     * else a stored PIN gives UpdatePin, else CreatePin.
     */
    private suspend fun proceedToNext() {
        // The analytics event is tracked before any branching, so it fires on every successful
        // login.
        analyticsEvents.track(AnalyticsEvent.LoginSuccessful("Password", false))
        sessionStore.current()?.let {
            // A session of any other type, or a null one, skips this check and continues.
            if ((it as? UserStatusDto)?.isBlacklisted == true) {
                eventSinkImpl.send(Effect.UpdateGamblingContract)
                return
            }
        }
        // Both values are loaded before the PIN check, so they are fetched even when the PIN step
        // is off.
        val passwordSet = passwordChecker.loadRemoteData()
        val hasPin = featureFlags.hasPin()
        // without the PIN step only the terms may still be pending
        if (!AppSettings.isPinEnabled()) {
            eventSinkImpl.send(if (passwordSet) Effect.Terms(TermsModeEvent.LoginFlow) else Effect.Close)
            return
        }
        // Runs only when PIN is enabled and must finish before the effect is chosen, because it
        // suspends.
        termsAcceptor.runSuspending()
        eventSinkImpl.send(
            when {
                // mandatory terms still have to be accepted
                passwordSet -> Effect.Terms(TermsModeEvent.LoginFlow)
                hasPin -> Effect.UpdatePin
                else -> Effect.CreatePin
            }
        )
    }

    /**
     * From 60 the loop runs 60 times, about one second each, and stops once cdSeconds reaches 0; a
     * value already at 0 or below never enters the loop.
     */
    private suspend fun startResendTimer() {
        while (screenState.value.cdSeconds > 0) {
            delay(1000L)
            screenState.update {
                it.copy(
                    cdSeconds = it.cdSeconds.dec()
                )
            }
        }
    }

    /**
     * One-shot commands for the screen to act on, each delivered once through eventSink rather
     * than kept in screenState.
     */
    internal sealed interface Effect {
        object Back : Effect
        data class ChangePassword(val smsCode: String, val email: String?) : Effect
        object Close : Effect
        data object CreatePin : Effect
        object ShowPinSetup : Effect
        object Finish : Effect
        data class Terms(val mode: TermsMode) : Effect
        data object UpdateGamblingContract : Effect
        object Retry : Effect
        data object UpdatePin : Effect
        /**
         * registrationId is filled from the login result's accountId.
         */
        data class Verification(val registrationId: Int, val onlyIdenfy: Boolean) : Effect
    }

}
