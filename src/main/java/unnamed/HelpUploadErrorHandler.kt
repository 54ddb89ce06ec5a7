/*
 * Suspend error callback that passes each Throwable it receives to showErrorDialog on the
 * HelpUploadViewModel.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.help.upload.HelpUploadViewModel

class HelpUploadErrorHandler(
    val viewModel: HelpUploadViewModel
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        viewModel.showErrorDialog(e)
    }
}
