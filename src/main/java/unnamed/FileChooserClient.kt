/*
 * Handles a page's file chooser request by keeping its callback on the fragment and launching the
 * fragment's picker for any MIME type; returning true claims the request.
 */
package unnamed

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.pelvevan.app.screens.common.webview.InternalWebViewFragment

class FileChooserClient(
    private val fragment: InternalWebViewFragment
) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        fragment.filePathCallback = filePathCallback
        this.fragment.filePicker.launch(arrayOf("*/*"))
        return true
    }
}
