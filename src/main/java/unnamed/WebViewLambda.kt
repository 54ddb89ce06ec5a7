package unnamed

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * When arity is 0, obj is a callback run on back or close. Any other arity builds a WebView from
 * obj as a Context.
 */
class WebView1(val obj: Any, private val arity: Int) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        when (this.arity) {
            0 -> {
                val webViewScreen =
                    obj as Function0<*>
                val navAction = p1 as NavAction
                if (navAction == NavAction.BackAction || navAction == NavAction.CloseAction) {
                    webViewScreen()
                } else {
                    // Any other action fails the assertion and returns null instead of Unit.
                    Assertions.fail()
                    return null
                }

                return Unit
            }

            else -> {
                val context = obj as Context
                // Only p1's type is checked; the WebView uses obj's context.
                p1 as Context
                val webView = WebView(context)
                webView.webViewClient =
                    WebViewClient()

                return webView
            }
        }
    }
}
