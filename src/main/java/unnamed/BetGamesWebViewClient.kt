package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The BetGames page's links: those the lists name leave the page ([BetGamesFragment.handleUrlOverride]). */
class BetGamesWebViewClient(
    private val fragment: BetGamesFragment,
    private val extensionAsWhiteList: List<String>,
    private val urlsAsWhiteList: List<String>,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        BetGamesFragment.handleUrlOverride(fragment, request.url.toString(), extensionAsWhiteList, urlsAsWhiteList)
}
