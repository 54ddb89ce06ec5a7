package unnamed

import com.pelvevan.app.screens.mainmenu.main.help.upload.HelpUploadViewModel

class UploadErrorHandler2(
    private val uploadViewModel: HelpUploadViewModel
) {

    suspend fun handle(error: Throwable) {
        // Every error is posted to errors unchanged, with no filtering.
        uploadViewModel.errors.postValue(error)
    }
}
