/*
 * Configures and returns the WebView already held in webViewRef. It sets the background, a
 * full-size layout, DOM storage, JavaScript, a JavaScript bridge and no caching, then attaches
 * chrome and page clients.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.pelvevan.app.screens.mainmenu.main.promotions.PromotionWebBridge
import kotlin.jvm.internal.Ref

class WebViewInitializer(
        val webViewRef: Ref.ObjectRef<WebView?>,
        val backgroundColor: Int,
        val initialUrl: String,
        val baseUrl: String,
        val onJsEvent: (String) -> Unit,
        val context: Context,
        val onPageFinished: (String) -> Unit,
        val promotionsDelegate: MutableState2,
        val onError: (String) -> Unit
) : Function1<Context, WebView> {
    @SuppressLint("SetJavaScriptEnabled")
    override fun invoke(context: Context): WebView {
        // webViewRef must already hold a WebView; a null element throws here.
        val webView = webViewRef.element!!

        webView.setBackgroundColor(backgroundColor)
        // -1 is MATCH_PARENT for both width and height.
        webView.layoutParams = ViewGroup.LayoutParams(-1, -1)

        val webSettings: WebSettings = webView.settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        // Pages can call the PromotionWebBridge methods through the JavaScript name Android.
        webView.addJavascriptInterface(PromotionWebBridge(this@WebViewInitializer.initialUrl, baseUrl, onJsEvent, this@WebViewInitializer.context), "Android")

        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.mediaPlaybackRequiresUserGesture = false
        webView.webChromeClient = WebChromeClient()
        // The client is given the same URLs, callbacks, delegate and webViewRef that were passed
        // to this initializer.
        webView.webViewClient = PromotionsWebViewClient(
            baseUrl,
            initialUrl,
            this@WebViewInitializer.context,
            onPageFinished,
            promotionsDelegate,
            onError,
            webViewRef
        )

        return webView
    }
}
