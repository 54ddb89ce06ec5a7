package unnamed

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * When kind is 0, captured is a callback run on back or close. Any other kind builds a WebView
 * from captured as a Context.
 */
class WebViewLambda(val captured: Any, private val kind: Int) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val onClose =
                    captured as Function0<*>
                val navAction = p1 as NavAction
                if (navAction == NavAction.BackAction || navAction == NavAction.CloseAction) {
                    onClose()
                } else {
                    // Any other action fails the assertion and returns null instead of Unit.
                    Assertions.fail()
                    return null
                }

                return Unit
            }

            else -> {
                val context = captured as Context
                // Only p1's type is checked; the WebView uses captured's context.
                p1 as Context
                val webView = WebView(context)
                webView.webViewClient =
                    WebViewClient()

                return webView
            }
        }
    }
}
