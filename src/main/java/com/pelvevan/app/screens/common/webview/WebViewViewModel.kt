/*
 * Supplies WebViewActivity with a URL/data pair, back and close visibility, navigation events and
 * network-error events. Creation launches WebViewCollectLambda, with errors shown in a dialog.
 * Each Data or Flow property refers to the same object as the property before it.
 */
package com.pelvevan.app.screens.common.webview

import unnamed.BaseViewModel
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent
import unnamed.StateHolderWrapper
import unnamed.WebViewCollectLambda
import unnamed.launchWithDefaults

class WebViewViewModel(
    url: String,
    isData: Boolean,
    val stateHolder: StateHolderWrapper,
) : BaseViewModel() {

    sealed class Navigation {
        object Dismiss : Navigation()
    }

    /**
     * Kotlin runs initializers in declaration order, so the properties declared below are not yet
     * assigned when this launch starts.
     */
    init {
        launchWithDefaults(
            onError = ::showErrorDialog,
            block = WebViewCollectLambda(this),
        )
    }

    val navigationEvents = SingleLiveEvent<Navigation>()
    val navigationFlow = navigationEvents

    val closeVisible = PostableLiveData(false)
    val closeVisibleData = closeVisible

    val backVisible = PostableLiveData(true)
    val backVisibleData = backVisible

    /**
     * The initial value pairs the URL with isData.
     */
    val urlAndIsData = PostableLiveData(Pair(url, isData))

    /**
     * The activity opens the no-internet screen only when false is posted here.
     */
    val networkErrorEvents = SingleLiveEvent<Boolean>()
    val networkErrorFlow = networkErrorEvents
}
