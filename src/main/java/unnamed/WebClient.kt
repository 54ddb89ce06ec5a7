package unnamed

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelvevan.app.screens.common.webview.WebViewActivity

/** The web page screen's client: pages open inside the screen, its loading view shows while a page loads. */
class WebClient(private val activity: WebViewActivity) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        WebViewVisibilityListener(activity, 0).invoke(true)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        WebViewVisibilityListener(activity, 0).invoke(false)
    }
}
