package com.pelvevan.app.screens.mainmenu.main.withdrawal

import android.webkit.WebChromeClient

/** Chrome client for the payment WebView. */
class WithdrawalChromeClient : WebChromeClient()
