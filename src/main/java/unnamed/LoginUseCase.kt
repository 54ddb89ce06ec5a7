/*
 * Runs a two-factor login and turns its outcome into a LoginResult. On success the steps run in
 * order: confirm the login, store the time it returns, refresh the user status, fetch the user id
 * and post it to analytics, hide the loading indicator and report no exclusion. Any failure
 * cancels the indicator and is mapped to a result case.
 */
package unnamed

import com.pelvevan.domain.models.AppError
import kotlin.coroutines.cancellation.CancellationException

class LoginUseCase(
    val authDataSource: AuthDataSource,
    val repository: AccountRepository,
    val loadingIndicator: LoadingIndicator,
    val analytics: EventSink2,
    val statusReporter: StatusReporter,
) {

    suspend fun login(attempt: Int, user: String, pass: String): LoginResult {
        val result = runCatching {
            val delayMillis = authDataSource.confirmTwoFactorLogin(RegistrationActivation(attempt, user, pass))
            authDataSource.setLastSyncTime(delayMillis)
            repository.refreshUserStatus()
            val count = repository.fetchUserId()
            analytics.postSyncTime(count)
            loadingIndicator.hide()
            statusReporter.report(ExclusionReason.NONE)
            LoginResult.LoginSuccess
        }
        return result.getOrElse {
            loadingIndicator.cancel()
            // runCatching also catches coroutine cancellation, so rethrowing it after the
            // indicator is cancelled keeps the cancellation propagating.
            if (it is CancellationException) throw it
            // The failure is mapped by HTTP status and server error code.
            when {
                // A 422 with server code 24 means the account is locked, and code 0 means bad
                // credentials; a 422 with any other code falls through to OtherError. A 424 is a
                // timeout whatever its code.
                it is AppError.NetworkError && it.code == 422 && it.dataCode == 24 -> LoginResult.AccountLocked
                it is AppError.NetworkError && it.code == 422 && it.dataCode == 0 -> LoginResult.IncorrectCredentials(it)
                it is AppError.NetworkError && it.code == 424 -> LoginResult.SessionTimeout(it)
                it is AppError.TwoFactorAuthenticationNeededError -> LoginResult.TwoFactorAuthNeeded
                else -> LoginResult.OtherError(it)
            }
        }
    }

    sealed class LoginResult {
        data object LoginSuccess : LoginResult() {
            override fun toString(): String = "Success"
        }

        data class SessionTimeout(val throwable: Throwable) : LoginResult()
        data object TwoFactorAuthNeeded : LoginResult() {
            override fun toString(): String = "TwoFactorAuthenticationNeededError"
        }

        data object AccountLocked : LoginResult() {
            override fun toString(): String = "AccountLockedError"
        }

        data class IncorrectCredentials(val throwable: Throwable) : LoginResult()
        data class OtherError(val throwable: Throwable) : LoginResult()
    }
}
