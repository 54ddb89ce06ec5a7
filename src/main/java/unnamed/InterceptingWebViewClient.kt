/*
 * Hooks a WebView so that https requests matching a rule's host and path prefix are answered by
 * that rule's handler, and sends every link navigation, from both callbacks, to the fragment's
 * routeLink.
 */
package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.webkit.WebViewClientCompat

/**
 * A [WebViewClientCompat] that serves https requests matching [rules] through the rule's
 * handler and lets [config] decide on URL loading.
 */
class InterceptingWebViewClient(
    private val config: EmbeddedWebFragment,
    private val allowedHosts: List<String>,
    private val allowedPrefixes: List<String>,
    private val rules: InterceptRules,
) : WebViewClientCompat() {
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        val uri = request.url
        // Rules are tried in list order and the first match with a non-null handler answers; rules
        // without a handler are skipped so later ones can still match.
        rules.matchers.forEach { rule ->
            val prefix = rule.prefix
            // Plain http is never served.
            if (uri.scheme.equals("http")) return@forEach
            if (!uri.scheme.equals("http") && !uri.scheme.equals("https")) return@forEach
            if (!uri.authority.equals(rule.host)) return@forEach
            if (!uri.path.startsWith(prefix)) return@forEach
            val handler = rule.handler ?: return@forEach
            // The prefix is removed as a regular-expression match, so prefix "/assets" and path
            // "/assets/a.js" give "/a.js".
            return handler.respond(uri.path.replaceFirst(Regex(prefix), ""))
        }
        // Returning null lets the WebView load the request itself.
        return null
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean = config.routeLink(request.url.toString(), allowedHosts, allowedPrefixes)

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String,
    ): Boolean = config.routeLink(url, allowedHosts, allowedPrefixes)
}
