/*
 * Wraps the delete-account view model as a suspending error callback: invoking it with a throwable
 * passes that throwable to the model's error dialog.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.deleteaccount.DeleteAccountViewModel

class DeleteAccountErrorReference(
    private val viewModel: DeleteAccountViewModel
) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.showErrorDialog(throwable)
    }
}
