/*
 * Passes an error it is invoked with to the view model's showErrorDialog.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressViewModel

class ChangeAddressErrorHandler(
    private val viewModel: ChangeAddressViewModel,
) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.showErrorDialog(e)
    }
}
