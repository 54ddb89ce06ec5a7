package unnamed

import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.LoginData
import kotlin.coroutines.cancellation.CancellationException

class LoginInteractor(
    private val repository: AuthDataSource,
    private val sessionManager: SessionRepository,
    private val loadingIndicator: LoadingIndicator,

    private val events: EventSink2,
    private val statusReporter: StatusReporter


) {

    suspend fun login(
        loginData: LoginData,
        useBiometrics: Boolean,


    ): LoginResult = runCatching {
        lastLogin = loginData
        // The time returned by the login call is stored as the last sync time, so it is read
        // before any local state changes.
        val syncTime = repository.loginWithCredentials(loginData)
        repository.saveLoginData(loginData)
        repository.setLastSyncTime(syncTime)
        // The auth state is reported (dropping the signed-out state's requests in flight) before the
        // session opens: the lobby's own requests for the new session (the identity questions) stay.
        statusReporter.report(ExclusionReason.NONE)
        // The session is marked active only after the server accepts the login; every failure path
        // below resets it to false. The sign-in goes on to where its sheet was opened for.
        sessionManager.updateSession(true, loadingIndicator.destination)
        sessionManager.refreshAccount()
        events.postSyncTime(sessionManager.fetchSyncTime())
        if (useBiometrics) {
            events.post(AnalyticsEvent.LoginBiometrics)
        } else {
            events.post(AnalyticsEvent.LoginUsername(loginData.login))
        }
        // The indicator is shown only on success; on failure it is hidden instead.
        loadingIndicator.show ()

    }.fold(onSuccess = {
        LoginResult.Success
    }, onFailure = { throwable ->
        sessionManager.updateSession(false)
        loadingIndicator.hide()
        if (throwable is CancellationException) throw throwable

        when (throwable) {
            is AppError.NetworkError -> when {
                // A 422 is split by dataCode; unknown codes fall through to OtherError.
                throwable.code == HTTP_VALIDATION_ERROR -> when (throwable.dataCode) {
                    LOGIN_DATA_LOCK_CODE -> LoginResult.AccountLocked
                    LOGIN_DATA_UNDERAGE_CODE -> LoginResult.Underage(throwable)
                    LOGIN_DATA_INCORRECT_CREDENTIALS_CODE -> LoginResult.IncorrectCredentials(
                        throwable
                    )

                    else -> LoginResult.OtherError(throwable)
                }

                // A 424 response is reported as a session timeout, whatever its dataCode.
                throwable.code == HTTP_FAILED_DEPENDENCY -> LoginResult.SessionTimeout(throwable)

                else -> LoginResult.OtherError(throwable)
            }

            is AppError.TwoFactorAuthenticationNeededError -> LoginResult.TwoFactorAuthenticationNeeded
            is AppError.AccountVerificationNeededError -> LoginResult.AccountVerificationNeeded(
                throwable.id, throwable.onlyIdenfy
            )

            else -> LoginResult.OtherError(throwable)
        }
    })

    /** The last sign-in tried, for asking for its two-factor code again. */
    private var lastLogin: LoginData? = null

    /**
     * Asks for the two-factor code again: the last sign-in is sent once more without a code, which
     * has the operator send a new one (the sign-in itself then waits for that code).
     */
    suspend fun resendCode() {
        val login = lastLogin ?: return
        try {
            repository.loginWithCredentials(login.copy(pin = null))
        } catch (expected: AppError.TwoFactorAuthenticationNeededError) {
        }
    }

    /**
     * These are the outcomes of login; only OtherError can carry a throwable that is not a network
     * error.
     */
    sealed interface LoginResult {

        data object Success : LoginResult

        data object AccountLocked : LoginResult

        data object TwoFactorAuthenticationNeeded : LoginResult

        data class AccountVerificationNeeded(val accountId: Int, val onlyIdenfy: Boolean) : LoginResult

        data class SessionTimeout(val error: AppError.NetworkError) : LoginResult

        data class Underage(val error: AppError.NetworkError) : LoginResult

        data class IncorrectCredentials(val error: AppError.NetworkError) : LoginResult

        data class OtherError(val throwable: Throwable) : LoginResult
    }

    companion object {
        private const val HTTP_FAILED_DEPENDENCY = 424
        private const val HTTP_VALIDATION_ERROR = 422

        private const val LOGIN_DATA_LOCK_CODE = 24
        /**
         * A dataCode of 0 means incorrect credentials, so 422 responses with this code are
         * reported as IncorrectCredentials.
         */
        private const val LOGIN_DATA_INCORRECT_CREDENTIALS_CODE = 0
        private const val LOGIN_DATA_UNDERAGE_CODE = 43


    }
}
