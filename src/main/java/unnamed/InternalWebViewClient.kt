/*
 * Connects a WebView's navigation events to the fragment that hosts it. It records in the view
 * model whether back navigation is possible and clears the loading state when a page finishes.
 * While the fragment is attached, it styles each committed page and resets content. It sends tel:
 * and mailto: links to the dialer and email helpers, and decides which other URLs the WebView may
 * load.
 */
package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelvevan.app.screens.common.webview.InternalWebViewFragment

class InternalWebViewClient(
    val fragment: InternalWebViewFragment
) : WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // Runs on every history change, including reloads; a null view counts as unable to go
        // back.
        fragment.viewModel.canGoBack = view?.canGoBack() == true
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        with(fragment) {
            if (isAdded) {
                // paints the chat form background with the color resource, alpha dropped
                val cssWebView = """
                    |var elements = document.getElementsByClassName("rn_ChatForm");
                    |if (elements.length > 0) {
                    |    elements[0].style.backgroundColor = "${String.format("#%06X", 0xFFFFFF and getFragmentColor(R.color.webview_background))}";
                    |}
                """.trimMargin()
                if (cssWebView.isNotEmpty()) {
                    binding.webView.evaluateJavascript(cssWebView, null)
                }

                resetContent()
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        with(fragment) {
            // The page has loaded: its loading view goes (true left it shown over the page).
            viewModel.isLoading.value = false
            viewModel.setLoading(false)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val stringUrl = request?.url.toString()
        // Returning true cancels the WebView load, so tel:123 dials 123 instead of navigating.
        return if (stringUrl.startsWith("tel:")) {
            fragment.requireContext().dialPhone(stringUrl.substringAfter("tel:"))
            true
        } else if (stringUrl.startsWith("mailto:")) {
            fragment.requireContext().composeEmail(stringUrl.substringAfter("mailto:"))
            true
        } else when {
            // False lets the WebView load the URL itself: any URL when handleRedirects is set,
            // otherwise only generateWidget.php.
            fragment.viewModel.data.handleRedirects -> false
            request?.url?.lastPathSegment == "generateWidget.php" -> false
            else -> true
        }
    }
}
