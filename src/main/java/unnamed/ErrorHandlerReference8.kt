package unnamed

import com.pelvevan.app.screens.lobby.limitreaffirmation.LimitReaffirmationViewModel

/**
 * Adapts the view model's showErrorDialog to a suspend error-callback type.
 */
class ErrorHandlerReference8(private val receiver: LimitReaffirmationViewModel) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(t: Throwable) {
        receiver.showErrorDialog(t)
    }
}
