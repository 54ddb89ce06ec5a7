/*
 * Serves configuration values to JavaScript in a WebView. Each bridge method returns one field of
 * the injected config, except the theme, which is fetched through a callback on every call. The
 * page reports that it has finished rendering through jsPageRendered.
 */
package com.pelvevan.betgames.screen

import android.webkit.JavascriptInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BetGamesConfig

class BetGamesInterface(
    private val config: BetGamesConfig,
    private val onPageRendered: () -> Unit,
    private val getTheme: () -> String,
    private val scope: CoroutineScope
) {
    @JavascriptInterface
    fun jsGetApiUrl(): String =
        config.apiUrl

    @JavascriptInterface
    fun jsGetClientUrl(): String =
        config.clientUrl

    @JavascriptInterface
    fun jsGetDateTimeFormat(): String =
        config.dateTimeFormat

    @JavascriptInterface
    fun jsGetDefaultGameId(): String =
        config.defaultGameId

    @JavascriptInterface
    fun jsGetDefaultPageName(): String =
        config.defaultPageName

    @JavascriptInterface
    fun jsGetIsMobile(): String =
        config.isMobile

    @JavascriptInterface
    fun jsGetLanguage(): String =
        config.language

    @JavascriptInterface
    fun jsGetOddsFormat(): String =
        config.oddsFormat

    @JavascriptInterface
    fun jsGetPartnerCode(): String =
        config.partnerCode

    @JavascriptInterface
    fun jsGetPartnerToken(): String =
        config.partnerToken

    /**
     * The theme is read at call time rather than from config, so the page sees the current value.
     */
    @JavascriptInterface
    fun jsGetTheme(): String =
        getTheme()

    @JavascriptInterface
    fun jsGetTimezone(): String =
        config.timezone

    @JavascriptInterface
    fun jsPageRendered() {
        // Bridge methods run on a WebView background thread, so the callback is posted to the main
        // dispatcher; nothing runs if the scope is already cancelled.
        scope.launch(Dispatchers.Main) { onPageRendered() }
    }
}
