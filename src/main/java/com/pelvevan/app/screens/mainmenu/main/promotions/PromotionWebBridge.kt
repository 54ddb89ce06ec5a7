/*
 * Receives calls from a page's JavaScript and turns them into PromotionAction values for onAction:
 * action keys map through PromotionModals.modalsByKey, and clicked values become promotion URLs.
 */
package com.pelvevan.app.screens.mainmenu.main.promotions

import android.content.Context
import android.webkit.JavascriptInterface
import unnamed.PromotionWebView

class PromotionWebBridge(
    private val baseUrl: String?,
    private val authToken: String?,
    private val onAction: (PromotionAction) -> Unit,
    private val context: Context
) {
    @JavascriptInterface
    fun onActionTriggered(actionKey: String?) {
        if (actionKey == null) return
        // Matches by substring, so the first key in map order found inside actionKey wins; no
        // match sends nothing.
        PromotionModals.modalsByKey.entries.find { actionKey.contains(it.key) }
            ?.value
            ?.let { onAction(it) }
    }

    @JavascriptInterface
    fun onElementClicked(value: String) {
        // The clicked value serves as the slug, with the stored token and base URL.
        val promoUrl = PromotionWebView.buildPromotionUrl(
            context = context,
            slug = value,
            token = authToken,
            baseUrl = baseUrl
        )
        onAction(PromotionAction.NavigateToUrl(promoUrl))
    }

    @JavascriptInterface
    fun onBackPressed() {
    }
}
