package unnamed

import com.pelvevan.domain.models.AppError
import kotlin.coroutines.cancellation.CancellationException

/**
 * Activates a new registration with the code the operator sent, which signs the player in (as
 * LoginUseCase's confirmation does: the sign-in time is kept).
 */
class RegistrationActivator(private val auth: AuthDataSource) {

    sealed interface ActivateResult {
        data object Success : ActivateResult
        data object AccountLocked : ActivateResult
        data object Unknown : ActivateResult
        data class VerificationError(val error: AppError.AccountVerificationNeededError) : ActivateResult
        data class Error(val error: Throwable) : ActivateResult
        /** The operator asks for another try after [seconds]; this API never answers so. */
        data class Wait(val seconds: Long) : ActivateResult
    }

    suspend fun activate(registrationId: Int, code: String, password: String): ActivateResult = runCatching {
        auth.setLastSyncTime(auth.confirmTwoFactorLogin(RegistrationActivation(registrationId, code, password)))
    }.fold(
        onSuccess = { ActivateResult.Success },
        onFailure = {
            when {
                it is CancellationException -> throw it
                it is AppError.NetworkError && it.code == 422 && it.dataCode == LOCKED -> ActivateResult.AccountLocked
                it is AppError.AccountVerificationNeededError -> ActivateResult.VerificationError(it)
                it is AppError -> ActivateResult.Error(it)
                else -> ActivateResult.Unknown
            }
        },
    )

    private companion object {
        const val LOCKED = 24
    }
}
