package unnamed

import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelvevan.app.screens.common.webview.WebViewActivity

class PageLoadClient(val activity: WebViewActivity) : WebViewClient() {

    /**
     * After every page load, the close control is shown and back is hidden.
     */
    override fun onPageFinished(view: WebView, url: String) {
        val viewModel = activity.viewModel
        viewModel.closeVisible.j(true)
        viewModel.backVisible.j(false)
    }
}
