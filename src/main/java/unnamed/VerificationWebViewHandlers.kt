package unnamed

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultCallback
import com.pelvevan.app.screens.auth.verify.webview.VerificationWebViewFragment
import com.pelvevan.app.screens.auth.verify.webview.VerificationWebViewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The verification web view's view-model parameters: the page data of the screen's arguments. */
class VerificationWebViewViewModelFactory(private val fragment: VerificationWebViewFragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(fragment.args.data)
}

/** The back button: asks the view model to go back. */
class BackClickListener(private val fragment: VerificationWebViewFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.navigation.post(VerificationWebViewViewModel.Navigation.Back)
}

/** Hands the picked document (or none) to the page's pending file chooser. */
class FileChooserResultHandler(private val fragment: VerificationWebViewFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        fragment.fileChooserCallback?.onReceiveValue(if (result == null) emptyArray() else arrayOf(result))
        fragment.fileChooserCallback = null
    }
}

/** Opens the document picker when the verification page asks for a file. */
class WebChromeHandler(private val fragment: VerificationWebViewFragment) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        fragment.fileChooserCallback?.onReceiveValue(null)
        fragment.fileChooserCallback = filePathCallback
        val types = fileChooserParams?.acceptTypes?.filter { it.isNotEmpty() }.orEmpty()
        fragment.filePickerLauncher.launch(if (types.isEmpty()) arrayOf("*/*") else types.toTypedArray())
        return true
    }
}

/** Keeps the verification pages in the screen's web view. */
class WebViewClientHandler(private val fragment: VerificationWebViewFragment) : WebViewClient()
