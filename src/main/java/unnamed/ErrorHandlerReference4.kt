/*
 * Forwards every error it is invoked with to the view model's postError.
 */
package unnamed

import com.pelvevan.app.screens.terms.updategamblingterms.GamblingTermsViewModel

class ErrorHandlerReference4(
    private val receiver: GamblingTermsViewModel
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        receiver.postError(error)
    }
}
