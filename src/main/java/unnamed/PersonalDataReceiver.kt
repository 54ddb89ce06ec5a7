/*
 * Fetches personal data from the auth data source once and reports the outcome as a ReceiveState
 * instead of letting failures escape. A successful fetch is wrapped in Success. In the catch
 * block, coroutine cancellation is the only failure that leaves the method as an exception, so the
 * caller's scope can still be cancelled.
 */
package unnamed

import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.DokobitReceivePersonalDataResponse
import kotlin.coroutines.cancellation.CancellationException

class PersonalDataReceiver(
    private val service: AuthDataSource
) {
    suspend fun receivePersonalData(): ReceiveState {
        return try {
            ReceiveState.Success(
                service.fetchDokobitPersonalData()
            )
        } catch (error: Throwable) {
            // The three specific DokobitError kinds are checked first; coroutine cancellation is
            // rethrown and any other Throwable is wrapped in OtherError.
            when (error) {
                is AppError.DokobitError.Waiting -> ReceiveState.Waiting
                is AppError.DokobitError.Canceled -> ReceiveState.Canceled
                is AppError.DokobitError.Error -> ReceiveState.Error(error)
                is CancellationException -> throw error
                else -> ReceiveState.OtherError(error)
            }
        }
    }

    /**
     * Error and OtherError both hold a Throwable; only Error is built from DokobitError.Error, so
     * callers can tell the two apart.
     */
    sealed class ReceiveState {
        data object Waiting : ReceiveState()
        data object Canceled : ReceiveState()

        data class Success(
            val response: DokobitReceivePersonalDataResponse
        ) : ReceiveState()

        data class Error(
            val throwable: Throwable
        ) : ReceiveState()

        data class OtherError(
            val throwable: Throwable
        ) : ReceiveState()
    }
}
