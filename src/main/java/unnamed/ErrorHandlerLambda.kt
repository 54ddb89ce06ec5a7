/*
 * Suspending callable that hands any Throwable to AuthRepository.handleError.
 */
package unnamed

class ErrorHandlerLambda(
    private val handler: AuthRepository,
) {
    suspend operator fun invoke(exception: Throwable) {
        handler.handleError(exception)
    }
}
