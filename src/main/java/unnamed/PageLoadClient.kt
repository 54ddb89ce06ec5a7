/*
 * Drives a WebView activity's UI from page-load events, calling a WebViewVisibilityListener with
 * true on start and false on finish.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelvevan.app.screens.common.webview.WebViewActivity

class PageLoadClient(val activity: WebViewActivity) : WebViewClient() {

    /** The screen's loading view shows while a page loads. */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        WebViewVisibilityListener(activity, 0).invoke(true)
    }

    override fun onPageFinished(view: WebView, url: String) {
        WebViewVisibilityListener(activity, 0).invoke(false)
        val viewModel = activity.viewModel
        // Once any page finishes, the view model shows the close control and hides the back
        // control.
        viewModel.closeVisible.value = true
        viewModel.backVisible.value = false
    }
}
