/*
 * Runs a login form: submit checks the login and password fields and, if both pass, signs in
 * inside launchIo. Each login result becomes either a one-shot navigation action on actionEvents
 * or an entry on loginErrors. After a successful login, resolveNextStep picks the next screen from
 * the contract status, the remote terms flag and the PIN settings. pendingLogin carries the
 * checked credentials from submit into that block, so login and password must hold values before
 * submit is called.
 */
package com.pelvevan.app.screens.auth.multiselect.login

import com.pelvevan.app.screens.lobby.limitreaffirmation.refresh
import com.pelvevan.domain.models.AppError.NetworkError
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.TermsMode
import com.pelvevan.domain.models.auth.TermsMode.TermsModeEvent
import unnamed.AccountStatusChecker
import unnamed.ValidationResult as ActionScope
import unnamed.AnalyticsEvent
import unnamed.AppSettings
import unnamed.BaseViewModel4
import unnamed.DeferredLauncher
import unnamed.EmptyTextValidator
import unnamed.EventSink2
import unnamed.LengthValidator
import unnamed.LoginInteractor
import unnamed.LoginInteractor.LoginResult
import unnamed.PhoneNumberValidator
import unnamed.PinSettings
import unnamed.PopoverStateHolder
import unnamed.PostableLiveData
import unnamed.RemoteFetchUseCase
import unnamed.SessionRepository
import unnamed.SingleLiveEvent
import unnamed.ValueHolder7
import unnamed.launchIo
import unnamed.sendEvent

class LoginViewModel2(
    private val loginUseCase: LoginInteractor,
    private val remoteFetch: RemoteFetchUseCase,
    private val settings: PinSettings,
    private val sessionRepository: SessionRepository,
    private val analytics: EventSink2,
    private val contractLoader: PopoverStateHolder,
    private val accountStatusProvider: AccountStatusChecker,
    private val sessionManager: ValueHolder7,
    private val deferredLauncher: DeferredLauncher
) : BaseViewModel4() {
    /**
     * One-shot navigation actions for the screen; the two click handlers and the login flow all
     * post here.
     */
    val actionEvents = SingleLiveEvent<LoginAction>()
    val login = PostableLiveData<String>()
    val password = PostableLiveData<String>()
    val loginValidation = PostableLiveData<ActionScope>()
    val passwordValidation = PostableLiveData<ActionScope>()
    val phoneValidator = PhoneNumberValidator()
    val emailValidator = LengthValidator(maxLength = 64)
    val passwordValidator = EmptyTextValidator()
    val loginErrors = SingleLiveEvent<LoginError>()
    /**
     * The Boolean is passed to the interactor as rememberMe; submit always sets it to false.
     */
    private var pendingLogin: Pair<LoginData, Boolean>? = null

    fun submit() {
        // The phone check's result is kept when it passes, otherwise the email check decides
        val phoneResult = phoneValidator.validate(login.value)
        val emailResult = emailValidator.validate(login.value)
        // If the phone check fails, the email result is stored even when it fails too, so any
        // error shown comes from the email validator.
        val usernameV = if (phoneResult !is ActionScope.NavigationSuccess) emailResult else phoneResult
        loginValidation.value = usernameV
        passwordValidation.value = passwordValidator.validate(password.value)

        // Reads back the two values just stored, so login starts only when both validators
        // returned NavigationSuccess.
        if (
            loginValidation.value is ActionScope.NavigationSuccess
            && passwordValidation.value is ActionScope.NavigationSuccess
        ) {
            val loginData = LoginData(
                login = login.value!!,
                password = password.value!!
            )
            pendingLogin = loginData to false
            // Anything thrown inside this block is reported as LoginError.Other rather than
            // handled per case.
            launchIo(
                onError = { loginErrors.value = LoginError.Other(it) }) { context ->
                contractLoader.refresh()
                // The password is saved before the login result is known, so it is stored even
                // when the attempt fails.
                password.value?.let { sessionRepository.storage.savePassword(it) }

                // Ends the block with null if pendingLogin is null by the time this runs.
                val (data, rememberMe) = pendingLogin ?: return@launchIo null

                // Results that neither navigate nor end in resolveNextStep are reported through
                // loginErrors.
                when (val result = loginUseCase.login(data, rememberMe)) {
                    LoginResult.Success -> {
                        resolveNextStep()
                    }

                    // Passes on the entered login and password; registrationId keeps its default
                    // of 0.
                    LoginResult.TwoFactorAuthenticationNeeded -> {
                        actionEvents.sendEvent(
                            LoginAction.Enter2faCode(
                                data.login,
                                data.password
                            )
                        )
                    }

                    is LoginResult.AccountVerificationNeeded -> {
                        // The account id from the result goes into the field named registrationId.
                        actionEvents.sendEvent(
                            LoginAction.Verification(
                                result.accountId,
                                data.login,
                                result.onlyIdenfy
                            )
                        )
                    }

                    LoginResult.AccountLocked -> actionEvents.sendEvent(LoginAction.Locked)

                    is LoginResult.IncorrectCredentials -> {
                        loginErrors.value = LoginError.InvalidCredentials(result.error)
                    }

                    is LoginResult.OtherError -> {
                        loginErrors.value = LoginError.Other(result.throwable)
                    }

                    is LoginResult.SessionTimeout -> {
                        // A session timeout is shown as a generic error, not as its own case.
                        loginErrors.value = LoginError.Other(result.error)
                    }

                    is LoginResult.Underage -> {
                        loginErrors.value = LoginError.Underage(result.error)
                    }
                }
            }
        }
    }

    fun onBackClicked() = actionEvents.sendEvent(LoginAction.Back)

    fun onCloseClicked() = actionEvents.sendEvent(LoginAction.Close)

    /**
     * Runs only after a successful login: it tracks the event, then decides the single next
     * action.
     */
    private suspend fun resolveNextStep() {
        analytics.track(AnalyticsEvent.LoginSuccessful("Password", false))

        val user = sessionManager.current()

        // A required contract update wins over every other step, so terms and PIN handling are
        // skipped, and so is deferredLauncher.
        if (user != null && accountStatusProvider.check(user).contractUpdateRequired) {
            actionEvents.sendEvent(LoginAction.UpdateGamblingContract)
            return
        }

        val tncRequired = remoteFetch.loadRemoteData()
        val hasPin = settings.hasPin()

        // With PIN disabled, pending terms lead to the terms screen, otherwise the screen closes.
        if (AppSettings.isPinEnabled().not()) {
            actionEvents.sendEvent(
                if (tncRequired) {
                    LoginAction.Terms(TermsModeEvent.Close)
                } else {
                    LoginAction.Close
                }
            )
        } else {
            // This suspends until it finishes, so the next action is sent only afterwards.
            deferredLauncher.runSuspending()
            actionEvents.sendEvent(
                if (tncRequired) {
                    LoginAction.Terms(TermsModeEvent.Close)
                } else {
                    // Example: no terms pending and no PIN saved gives CreatePin; with a PIN
                    // saved, the screen closes.
                    if (hasPin) {
                        LoginAction.Close
                    } else {
                        LoginAction.CreatePin
                    }
                }
            )
        }
    }

    /**
     * Username, Password and Login are never sent by this class.
     */
    sealed interface LoginAction {
        data object Close : LoginAction
        data object Back : LoginAction
        data class Username(val email: String) : LoginAction
        data class Password(val email: String) : LoginAction
        data class Terms(val mode: TermsMode) : LoginAction
        data object CreatePin : LoginAction
        data object Login : LoginAction
        data class Enter2faCode(
            val email: String,
            val password: String,
            val registrationId: Int = 0
        ) : LoginAction
        data class Verification(
            val registrationId: Int,
            val login: String?,
            val onlyIdenfy: Boolean
        ) : LoginAction

        data object Locked : LoginAction
        data object UpdateGamblingContract : LoginAction
    }

    /**
     * Underage and InvalidCredentials carry the NetworkError from the login result; Other wraps
     * any Throwable.
     */
    sealed class LoginError {
        data class Underage(val throwable: NetworkError) : LoginError()
        data class InvalidCredentials(val throwable: NetworkError) : LoginError()
        data class Other(val throwable: Throwable) : LoginError()
    }
}
