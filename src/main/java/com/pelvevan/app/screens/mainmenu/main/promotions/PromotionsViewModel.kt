package com.pelvevan.app.screens.mainmenu.main.promotions

import com.pelvevan.app.screens.common.webview.InternalWebViewData
import timber.log.Timber
import unnamed.AnalyticsEvent
import unnamed.BaseViewModel
import unnamed.EventSink2
import unnamed.PostableLiveData
import unnamed.Promotion
import unnamed.PromotionItem
import unnamed.PromotionsService
import unnamed.SingleLiveEvent
import unnamed.launchFlowWithDefaults

/**
 * The promotions list, shown while [isRedirecting] holds (the screen shows its list for true only).
 */
class PromotionsViewModel(
    startUrl: String?,
    private val promotionsService: PromotionsService,
    eventSink: EventSink2,
) : BaseViewModel() {
    sealed interface Navigation {
        data object BackAction : Navigation
        data object DepositAction : Navigation
        data object WithdrawalAction : Navigation
        data object TransactionsAction : Navigation
        data object LoginAction : Navigation
        data object RegisterAction : Navigation
        data object CloseAction : Navigation
        data object VerificationAction : Navigation
        data object AccountSettingsAction : Navigation
        data object ResponsibleGamingAction : Navigation
        data class DetailsAction(val slug: String) : Navigation
        data class OpenWebOrAppAction(val url: String) : Navigation
        data class InternalWebViewAction(val data: InternalWebViewData) : Navigation
    }

    val navigationEvents = SingleLiveEvent<Navigation>()
    val promotionItems = PostableLiveData<List<PromotionItem>>()
    val pageTitle = PostableLiveData<String>()

    private val errorMessage = PostableLiveData<String?>(null)
    val isLoading = PostableLiveData(false)

    /** True while the list is shown, from the start (the screen shows its list for true only); back takes it away. */
    val isRedirecting = PostableLiveData(true)

    val searchQuery = PostableLiveData("")

    private var promotions: List<Promotion> = emptyList()

    val isRefreshing = PostableLiveData(false)

    // Never assigned, so it stays empty and no url matches
    private var sportsbookPaths: List<String> = emptyList()

    init {
        // Publishes the Empty placeholder before any fetch, because promotions starts as an empty
        // list.
        publishPromotionItems()
        fetchPromotions()
        eventSink.send(AnalyticsEvent.PromotionsView)
        // A link to one promotion opens its page over the list.
        startUrl?.let { navigationEvents.postValue(Navigation.DetailsAction(it)) }
    }

    private fun fetchPromotions() {
        isLoading.value = true
        // Republishes at the start of every fetch so observers receive a list even before the
        // request finishes.
        publishPromotionItems()
        launchFlowWithDefaults(
            onError = { throwable ->
                Timber.d(throwable, "[PromotionsViewModel] onFetchPromotionsError")
                postError(throwable)
                isLoading.value = false
                publishPromotionItems()
            },
        ) {
            // The list is replaced only on success; on failure the previous promotions stay and
            // are republished.
            promotions = promotionsService.getPromotions()
            isLoading.value = false
            publishPromotionItems()
        }
    }

    /** Back during a redirect stops it; otherwise the back press is not handled here. */
    fun onBackPressed() {
        isRedirecting.value = false
    }

    /** A page has loaded (nothing in the build reports one). */
    fun onLoaded() {
        isRedirecting.value = false
    }

    fun handleError(type: Int, message: String) {
        isRedirecting.value = false
        postError(IllegalStateException(message))
    }

    fun clearSearchQuery() {
        searchQuery.value = ""
    }

    /**
     * Matches by substring anywhere in the url, so a path also matches when it appears in a query
     * or fragment.
     */
    fun isSportsbookPath(url: String): Boolean =
        sportsbookPaths.any { url.contains(it) }

    private fun publishPromotionItems() {
        val items = mutableListOf<PromotionItem>()
        // An empty result is shown as a single Empty item rather than an empty list, so the list
        // is never empty.
        if (promotions.isEmpty()) {
            items.add(PromotionItem.Empty)
        } else {
            items.addAll(promotions.map { PromotionItem.Item(it) })
        }
        // Posted on the main thread because the fetch callbacks may run off it.
        promotionItems.postValueOnMain(items)
    }
}
