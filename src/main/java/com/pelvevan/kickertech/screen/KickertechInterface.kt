/*
 * A bridge object exposed to a WebView page. Its getters give the page fields of the current
 * config, and its event methods pass page notifications on to the Kotlin callbacks. JavaScript
 * interface calls arrive on a WebView background thread, so each event is relaunched on the main
 * dispatcher through the supplied scope. The config field is volatile, so a replacement made by
 * updateConfig on another thread is seen by later getter calls.
 */
package com.pelvevan.kickertech.screen

import android.webkit.JavascriptInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Brand
import unnamed.KickertechConfig

internal class KickertechInterface(
    @Volatile private var config: KickertechConfig,
    private val onPageRendered: () -> Unit,
    private val onLoginRequested: () -> Unit,
    private val onDepositRequested: () -> Unit,
    private val onAuthError: () -> Unit,
    private val onSessionTimedOut: () -> Unit,
    private val onLog: (String) -> Unit,
    private val onShareLink: (String) -> Unit,
    private val scope: CoroutineScope
) {

    @JavascriptInterface
    fun jsGetKickertechToken(): String = config.token

    @JavascriptInterface
    fun jsGetSportPath(): String = config.sportPath

    @JavascriptInterface
    fun jsGetLanguage(): String = config.language

    @JavascriptInterface
    fun jsGetScriptUrl(): String = config.scriptUrl

    @JavascriptInterface
    fun jsGetLiveSportPath(): String = config.livePath

    /**
     * The value is converted with toInt, so the page receives a number rather than a string.
     */
    @JavascriptInterface
    fun jsGetFranchise(): Int = config.franchise.toInt()

    @JavascriptInterface
    fun jsGetPlayerId(): String = config.playerId

    @JavascriptInterface
    fun jsGetCountry(): String = config.country

    @JavascriptInterface
    fun jsGetCurrency(): String = config.currency

    @JavascriptInterface
    fun jsGetOddsFormat(): String = config.oddsFormat

    @JavascriptInterface
    fun jsGetTheme(): String = config.pageTheme

    /**
     * This ignores config and depends only on the current brand. It returns true only for Betsafe.
     */
    @JavascriptInterface
    fun jsSupportsThemeSwitching(): Boolean = Brand.current() == Brand.Betsafe

    @JavascriptInterface
    fun jsGetTimezone(): String = config.timezone

    @JavascriptInterface
    fun jsPageRendered() {
        // If scope is already cancelled, the coroutine never runs and the notification is dropped.
        scope.launch(Dispatchers.Main) {
            onPageRendered()
        }
    }

    @JavascriptInterface
    fun jsLoginRequested() {
        scope.launch(Dispatchers.Main) {
            onLoginRequested()
        }
    }

    @JavascriptInterface
    fun jsOpenDepositRequested() {
        scope.launch(Dispatchers.Main) {
            onDepositRequested()
        }
    }

    @JavascriptInterface
    fun jsLoginRequestFailed() {
        scope.launch(Dispatchers.Main) {
            onAuthError()
        }
    }

    @JavascriptInterface
    fun jsSessionTimedOut() {
        scope.launch(Dispatchers.Main) {
            onSessionTimedOut()
        }
    }

    @JavascriptInterface
    fun jsShareLink(link: String) {
        // The link is passed through unchanged, and the callback runs later on the main thread,
        // not during the JavaScript call.
        scope.launch(Dispatchers.Main) {
            onShareLink(link)
        }
    }

    @JavascriptInterface
    fun jsLog(message: String) {
        scope.launch(Dispatchers.Main) {
            onLog(message)
        }
    }

    /**
     * The whole config is swapped at once. Because each getter reads the field separately, a page
     * that reads several values during an update can get a mix of old and new config.
     */
    fun updateConfig(config: KickertechConfig) {
        this.config = config
    }
}
