/*
 * Receives JSON strings from page script, parses each into a DepositJsEvent with Gson and passes
 * every successful parse to onEvent.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview.communication

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import timber.log.Timber


class DepositJsInterface(
    private val gson: Gson,
    private val onEvent: (DepositJsEvent) -> Unit
) {
    /**
     * Page script calls this on a WebView background thread, so onEvent runs there too.
     */
    @JavascriptInterface
    fun jsEvent(event: String) {
        Timber.d("IntegrationsAndroid <-- receiveEvent: " + event)

        // Any parse failure becomes null, so malformed input is dropped without calling onEvent.
        val data = try {
            gson.fromJson(event, DepositJsEvent::class.java)
        } catch (e: Throwable) {
            null
        }

        data?.let {
            onEvent.invoke(it)
        }
    }

    companion object {
        const val INTERFACE_NAME = "IntegrationsAndroid"
    }
}
