/*
 * Creates a temporary .png in the fragment's cache directory, turns it into a URI through
 * fileUriProvider and launches documentPicker with that URI.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentsFragment
import java.io.File

class UploadPhotoFunction(
    private val receiver: UploadDocumentsFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val context = receiver.context
        // A null context gives a null directory, so File.createTempFile falls back to the system
        // default temp directory.
        val file = File.createTempFile("tmpPhoto", ".png", context?.cacheDir)
        file.createNewFile()
        file.deleteOnExit()
        val uri = receiver.fileUriProvider.toUri(file)

        receiver.documentPicker.launch(uri)
    }
}
