/*
 * Holds the state of a web content screen: loading, background, URL, headers, title, connectivity
 * and the close button. The state is kept as postable live data, with single events for reload,
 * back and navigation. At creation, init picks how the URL is obtained. For base64 HTML and for
 * the default case, it posts the title and URL directly. When the flag is enabled, it raises
 * loading and runs WebViewContentLoader. For the loyalty registration URL, it runs LoadUrlAction.
 * Failures from either launch go to showErrorDialog.
 */
package com.pelvevan.app.screens.common.webview

import com.pelvevan.domain.models.content.ContentUrlData
import unnamed.AccountRepository
import unnamed.AccountService
import unnamed.AppSettings
import unnamed.BaseScreenViewModel
import unnamed.BaseViewModel
import unnamed.FlagHolder
import unnamed.LoadUrlAction
import unnamed.PostableLiveData
import unnamed.ScreenHolder
import unnamed.SingleLiveEvent
import unnamed.TextProvider
import unnamed.WebViewContentLoader
import unnamed.launchWithDefaults

class WebViewContentViewModel(
    val data: InternalWebViewData,
    hasInternet: Boolean,
    showClose: Boolean,
    val urlRepository: TextProvider,
    flag: FlagHolder,
    val accountRepository: AccountRepository,
    val accountService: AccountService,
    val screenHolder: ScreenHolder,
    val authKeyStore: BaseScreenViewModel,
) : BaseViewModel() {

    sealed interface Event {
        data object Back : Event
        data object Close : Event
    }

    val isLoading = PostableLiveData(false)
    /**
     * The starting values come from the constructor arguments, so each screen begins with the
     * state chosen by its caller.
     */
    val showBackground = PostableLiveData(data.showBackground)
    val urlData = PostableLiveData<String>()
    val headers = PostableLiveData<Map<String, String>>()
    val titleResId = PostableLiveData<Int>()
    val hasInternet = PostableLiveData(hasInternet)
    val showClose = PostableLiveData(showClose)

    val reloadEvent = SingleLiveEvent<Unit>()
    val goBackEvent = SingleLiveEvent<Unit>()
    val navigationEvent = SingleLiveEvent<Event>()

    val contentUrls = mutableListOf<ContentUrlData>()
    var currentIso: String? = null

    var canGoBack = false

    init {
        // Base64 content is checked first, so it never goes through the loader even when the flag
        // is enabled.
        if (data.isBase64Html) {
            setTitleAndUrl(data.title, data.url)
        } else if (flag.isEnabled) {
            // Loading is raised before the launch so the screen shows progress while
            // WebViewContentLoader runs.
            setLoading(true)
            launchWithDefaults(
                onError = ::showErrorDialog,
                block = WebViewContentLoader(this),
            )
        } else if (data.url == AppSettings.loyaltyRegistrationUrl) {
            launchWithDefaults(
                onError = ::showErrorDialog,
                block = LoadUrlAction(this, null),
            )
        } else {
            setTitleAndUrl(data.title, data.url)
        }
    }

    /** Leaves the page, as the back button does. */
    fun navigateBack() = navigationEvent.post(Event.Back)

    fun setTitleAndUrl(
        titleResId: Int?,
        url: String?,
    ) {
        // A null title or URL is posted unchanged.
        urlData.post(url)
        this.titleResId.post(titleResId)
    }
}
