/*
 * Suspending wrapper that passes a throwable to the repository's handleError.
 */
package unnamed

private class ErrorHandlerSuspend(private val handler: AuthRepository) {

    private suspend fun runSuspend(it: Throwable) {
        handler.handleError(it)
    }
}
