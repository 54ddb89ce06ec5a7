/*
 * Confirms a login and then runs the follow-up steps in a fixed order: it records the sync time
 * for the returned id, sets the presenter state to true, refreshes the user status, posts the
 * fetched user id to the analytics sink and reports NONE. If any step throws, the presenter state
 * goes back to false and the loading indicator is told of the failure. The throwable is then
 * turned into one VerifyResult case, so callers branch on a value instead of catching.
 */
package unnamed

import com.pelvevan.domain.models.AppError
import kotlin.coroutines.cancellation.CancellationException

class AccountVerifier(
    val authDataSource: AuthDataSource,
    val accountRepository: AccountRepository,
    val loadingIndicator: LoadingIndicator,
    val analyticsEventHandler: EventSink2,
    val syncStateEmitter: StatusReporter,
) {
    /**
     * The result is the value of the whole try expression. A throwing step skips the steps after
     * it, and steps already done, such as setLastSyncTime, are not undone.
     */
    suspend fun verify(): VerifyResult = try {
        val accountId = authDataSource.confirmLogin()
        authDataSource.setLastSyncTime(accountId)
        accountRepository.updatePresenterState(true)
        accountRepository.refreshUserStatus()
        val accountNumber = accountRepository.fetchUserId()
        analyticsEventHandler.postSyncTime(accountNumber)
        loadingIndicator.onSuccess()
        syncStateEmitter.report(ExclusionReason.NONE)
        VerifyResult.Success
    } catch (e: Throwable) {
        accountRepository.updatePresenterState(false)
        loadingIndicator.onFailure()
        // Cancellation is rethrown after the cleanup so the caller's coroutine still cancels
        // instead of getting an error result.
        if (e is CancellationException) throw e
        // Cases are checked top to bottom and the first match wins. A NetworkError with code 422
        // and data code 43 becomes UnderageError only because neither 422 case matches it, while
        // code 424 with data code 43 becomes SessionTimeout.
        when {
            e is AppError.DokobitError.Waiting -> VerifyResult.DokobitWaiting
            e is AppError.DokobitError.Error -> VerifyResult.DokobitError(e)
            e is AppError.DokobitError.Canceled -> VerifyResult.DokobitCanceled
            e is AppError.NetworkError && e.code == 422 && e.dataCode == 24 -> VerifyResult.AlreadyLinked
            e is AppError.NetworkError && e.code == 422 && e.dataCode == 0 -> VerifyResult.IncorrectCredentials(e)
            e is AppError.NetworkError && e.code == 424 -> VerifyResult.SessionTimeout(e)
            e is AppError.NetworkError && e.dataCode == 43 -> VerifyResult.UnderageError(e)
            e is AppError.AccountVerificationNeededError -> VerifyResult.AccountVerificationNeeded(
                id = e.id,
                onlyIdenfy = e.onlyIdenfy,
            )
            else -> VerifyResult.OtherError(e)
        }
    }

    sealed interface VerifyResult {
        object Success : VerifyResult
        object DokobitWaiting : VerifyResult
        data class DokobitError(val throwable: AppError.DokobitError.Error) : VerifyResult {
            override fun toString(): String = "Error(throwable=$throwable)"
        }
        object DokobitCanceled : VerifyResult
        object AlreadyLinked : VerifyResult
        data class IncorrectCredentials(val throwable: AppError.NetworkError) : VerifyResult
        data class OtherError(val throwable: Throwable) : VerifyResult
        data class SessionTimeout(val throwable: AppError.NetworkError) : VerifyResult
        data class UnderageError(val throwable: AppError.NetworkError) : VerifyResult
        data class AccountVerificationNeeded(val id: Int, val onlyIdenfy: Boolean) : VerifyResult {
            override fun toString(): String = "AccountVerificationNeededError(id=$id, onlyIdenfy=$onlyIdenfy)"
        }
    }
}
