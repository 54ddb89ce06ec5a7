package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentViewModel

class UploadErrorHandler(private val viewModel: UploadDocumentViewModel) {

    /**
     * The throwable is sent to viewModel.errors as given.
     */
    suspend fun handle(throwable: Throwable) {
        viewModel.errors.send(throwable)
    }
}
