package unnamed

import com.pelvevan.domain.models.AppError
import kotlin.coroutines.cancellation.CancellationException

class SignInUseCase(
    private val authRepository: AuthDataSource,
    private val syncRepository: AccountRepository,
    private val sessionStore: LoadingIndicator,
    private val eventSink: EventChannel2,
    private val statusReporter: StatusReporter
) {

    sealed interface SignInResult {
        object Completed : SignInResult
        data class IncorrectCredentials(val throwable: Throwable) : SignInResult
        data class OtherError(val throwable: Throwable) : SignInResult
        data class SessionTimeout(val throwable: Throwable) : SignInResult
        data class Underage(val throwable: Throwable) : SignInResult
        object AccountBlocked : SignInResult
        data class AccountVerificationNeededError(
            val id: Int,
            val onlyIdenfy: Boolean
        ) : SignInResult
    }

    /**
     * Any throwable from these steps except cancellation is caught and mapped to a result. On success, the sink and
     * session store are called only after the login is stored and the account refreshed.
     */
    suspend fun signIn(email: String): SignInResult {
        try {
            val loginResponse = authRepository.login(email)
            authRepository.storeLogin(loginResponse)
            syncRepository.refreshAccount()
            val biometricsOffered = syncRepository.fetchAccountId()
            eventSink.send(biometricsOffered)
            sessionStore.onSuccess()
            statusReporter.onResult(ExclusionReason.NONE)
            return SignInResult.Completed
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // Runs for every other caught throwable, before it is mapped.
            sessionStore.onFailure()
            // Map the backend's status and error codes to a result
            return when {
                // The first matching branch wins. Status 422 splits on dataCode, and dataCode 43
                // maps to Underage whatever the status code.
                e is AppError.NetworkError && e.code == 422 && e.dataCode == 24 -> SignInResult.AccountBlocked
                e is AppError.NetworkError && e.code == 422 && e.dataCode == 0 -> SignInResult.IncorrectCredentials(e)
                e is AppError.NetworkError && e.code == 424 -> SignInResult.SessionTimeout(e)
                e is AppError.NetworkError && e.dataCode == 43 -> SignInResult.Underage(e)
                e is AppError.AccountVerificationNeededError -> SignInResult.AccountVerificationNeededError(
                    id = e.verificationId,
                    onlyIdenfy = e.onlyIdenfy
                )

                else -> SignInResult.OtherError(e)
            }
        }
    }
}
