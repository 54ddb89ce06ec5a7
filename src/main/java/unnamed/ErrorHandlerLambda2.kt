/*
 * Suspending callback that hands every Throwable to the view model's onCreateAccountError.
 */
package unnamed

class ErrorHandlerLambda2(
    private val owner: RegisterConsentViewModel
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(input: Throwable) {
        owner.onCreateAccountError(input)
    }
}
