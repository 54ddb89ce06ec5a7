package unnamed

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.pelvevan.app.screens.common.webview.InternalWebViewFragment
import com.pelvevan.app.screens.common.webview.WebViewContentViewModel

/** An activity that closes an in-app web page itself (InternalWebViewFragment then does not pop it). */
interface WebViewHost {
    fun close()
}

/** The web page's close button: the view model's Close event. */
class CloseClickListener(private val fragment: InternalWebViewFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.navigationEvent.post(WebViewContentViewModel.Event.Close)
}

/** Shows the web page's close button as the view model's showClose says. */
class CloseVisibilityObserver(private val fragment: InternalWebViewFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.binding.closeButton.isVisible = visible
    }
}

/** The view model's reload event loads the page again. */
class ReloadObserver(private val fragment: InternalWebViewFragment) : (Unit) -> Unit {
    override fun invoke(event: Unit) = fragment.binding.webView.reload()
}

/** The system's document picker for a page's file field: the MIME types in, the picked file out. */
class FilePickerContract : ActivityResultContracts.OpenDocument()

/** Hands the picked file (none when the picker was cancelled) to the page's pending file chooser. */
class FilePickerCallback(private val fragment: InternalWebViewFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        fragment.filePathCallback?.onReceiveValue(result?.let { arrayOf(it) })
        fragment.filePathCallback = null
    }
}
