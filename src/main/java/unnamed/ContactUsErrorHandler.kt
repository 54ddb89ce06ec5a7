package unnamed

import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsViewModel

/**
 * Passes every error it receives to viewModel.showErrorDialog.
 */
class ContactUsErrorHandler(private val viewModel: ContactUsViewModel) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(error: Throwable) {
        viewModel.showErrorDialog(error)
    }
}
