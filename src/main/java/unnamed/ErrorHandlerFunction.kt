/*
 * Suspendable callback that forwards each Throwable it receives to GameDetailsViewModel.onError.
 */
package unnamed

import com.pelvevan.casino.ui.screens.gamedetails.GameDetailsViewModel

class ErrorHandlerFunction(private val viewModel: GameDetailsViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        viewModel.onError(e)
    }

}
