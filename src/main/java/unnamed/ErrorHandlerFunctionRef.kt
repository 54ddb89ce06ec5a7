package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel

class ErrorHandlerFunctionRef(private val receiver: AccountSettingsViewModel) {
    suspend fun invoke(e: Throwable) {
        // Forwards the error to the view model's showErrorDialog.
        receiver.showErrorDialog(e)
    }
}
