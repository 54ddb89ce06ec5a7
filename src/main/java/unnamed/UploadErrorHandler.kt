package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentViewModel

class UploadErrorHandler(private val viewModel: UploadDocumentViewModel) {

    /**
     * The throwable is posted to viewModel.errors as given, even when it is null.
     */
    suspend fun handle(throwable: Throwable?) {
        viewModel.errors.post(throwable)
    }
}
