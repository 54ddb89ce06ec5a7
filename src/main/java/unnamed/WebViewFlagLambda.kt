package unnamed

import com.pelvevan.app.screens.common.webview.WebViewViewModel

class WebViewFlagLambda(private val webView: WebViewViewModel) {
    suspend operator fun invoke(it: Boolean) {
        // Every value received here is true, since the flow filters out false.
        webView.networkErrorEvents.update(it)
    }
}
