/*
 * Sends the code through the login use case's data source and turns the outcome into an integer
 * status.
 */
package unnamed

import com.pelvevan.domain.models.AppError
import kotlin.coroutines.cancellation.CancellationException

suspend fun fetchErrorCode(
    loginUseCase: LoginUseCase2,
    code: String
): Int = try {
    loginUseCase.authDataSource.request(code)
    0
} catch (error: Throwable) {
    // Cancellation is rethrown. Otherwise a network error yields its code and any other error
    // yields -1; success yields 0.
    if (error is CancellationException) throw error
    (error as? AppError.NetworkError)?.code ?: -1
}
