package unnamed

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader
import timber.log.Timber

/**
 * The sportsbook web view's client: the index page comes from the app's assets ([assetLoader]),
 * and the page's links go where [KickertechFragment.routeLink] sends them.
 */
class KickertechWebViewClient(
    private val fragment: KickertechFragment,
    private val externalUrls: List<String>,
    private val internalUrls: List<String>,
    private val assetLoader: WebViewAssetLoader,
) : WebViewClient() {
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        assetLoader.shouldInterceptRequest(request.url)

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        KickertechFragment.routeLink(fragment, request.url.toString(), externalUrls, internalUrls)
}

/** The sportsbook web view's chrome client: the page's console goes to the log. */
class KickertechWebChromeClient(private val fragment: KickertechFragment) : WebChromeClient() {
    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        Timber.d("Kickertech console: %s", message.message())
        return true
    }
}
