/*
 * A suspending error callback that shows every Throwable in the verify view model's error dialog.
 */
package unnamed

import com.pelvevan.app.screens.auth.verify.VerifyViewModel

class VerifyErrorHandler(private val viewModel: VerifyViewModel) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        viewModel.showErrorDialog(error)
    }
}
