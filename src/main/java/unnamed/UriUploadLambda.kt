/*
 * Copies the document behind a URI into the cache on the IO dispatcher, typed as UNKNOWN, then
 * passes the copy to the view model's attachmentState.j.
 */
package unnamed

import android.net.Uri
import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriUploadLambda(
    val viewModel: ContactUsViewModel,
    val uri: Uri,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val copiedFile = withContext(Dispatchers.IO) {
            viewModel.resources.copyDocumentToCache(uri, Attachment.Type.UNKNOWN)
        }
        viewModel.attachmentState.j(copiedFile)
    }
}
