/*
 * Connects WebView callbacks to the deposit fragment. A finished page posts true to the view
 * model's pageLoaded. Both shouldOverrideUrlLoading overloads, the one taking a string URL and the
 * one taking a request, pass the parsed URI to the fragment's shouldOverrideUrl, so they decide
 * the same way.
 */
package unnamed

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview.DepositWebViewFragment

class DepositWebViewClient(val fragment: DepositWebViewFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        fragment.viewModel.pageLoaded.postValue(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return fragment.shouldOverrideUrl(Uri.parse(url))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return fragment.shouldOverrideUrl(request.url)
    }
}
