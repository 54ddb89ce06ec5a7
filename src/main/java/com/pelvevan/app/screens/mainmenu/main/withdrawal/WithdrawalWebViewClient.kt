/*
 * Connects a WebView to the withdrawal flow. Each finished page load calls onComplete. Both
 * shouldOverrideUrlLoading overloads pass the target URI, callbackKey and callback to
 * withdrawalRedirects, whose return value decides whether the WebView skips the load.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebPaymentResult

/** Client that reports when WebView page loads and processes redirect URLs. */
class WithdrawalWebViewClient(
    private val callbackKey: String,
    private val callback: (WebPaymentResult) -> Unit,
    private val onComplete: () -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        onComplete()
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        return withdrawalRedirects(uri, callbackKey, callback)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        return withdrawalRedirects(uri, callbackKey, callback)
    }
}
