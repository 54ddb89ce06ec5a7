package unnamed

import com.pelvevan.app.screens.terms.updategamblingterms.UpdateGamblingTermsViewModel

/**
 * Forwards every error from the suspend handler to the terms view model.
 */
class ErrorHandlerReference4(
    private val receiver: UpdateGamblingTermsViewModel
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        receiver.postError(error)
    }
}
