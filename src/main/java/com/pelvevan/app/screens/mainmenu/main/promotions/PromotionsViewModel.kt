package com.pelvevan.app.screens.mainmenu.main.promotions

import com.pelvevan.app.screens.common.webview.InternalWebViewData
import timber.log.Timber
import unnamed.AccountRepository
import unnamed.AnalyticsEvent
import unnamed.AppDispatchers
import unnamed.Banner
import unnamed.BaseScreenViewModel
import unnamed.BaseViewModel4
import unnamed.ChannelFactory
import unnamed.EventSink2
import unnamed.Navigator
import unnamed.PaymentEvents
import unnamed.PostableLiveData
import unnamed.Promotion
import unnamed.PromotionDataSource
import unnamed.PromotionItem
import unnamed.PromotionsService
import unnamed.ScreenHolder
import unnamed.SessionManager
import unnamed.SingleLiveEvent
import unnamed.UiConfig
import unnamed.launchFlowWithDefaults

class PromotionsViewModel(
    startUrl: String?,
    private val promotionsService: PromotionsService,
    private val bannersProvider: PromotionDataSource,
    eventSink: EventSink2,
    appUrlsProvider: UiConfig,
    private val promotionsRepository: AccountRepository,
    assetsProvider: BaseScreenViewModel,
    private val loginManager: ScreenHolder,
    private val themeProvider: PaymentEvents,
    sessionStateProvider: SessionManager,
    dispatchers: AppDispatchers,
    private val navigationProvider: Navigator,
) : BaseViewModel4() {
    sealed interface PromotionsAction {
        data object Back : PromotionsAction
        data object Deposit : PromotionsAction
        data object Withdrawal : PromotionsAction
        data object Transactions : PromotionsAction
        data object Login : PromotionsAction
        data object Register : PromotionsAction
        data object Close : PromotionsAction
        data object Verification : PromotionsAction
        data object AccountSettings : PromotionsAction
        data object ResponsibleGaming : PromotionsAction
        data class Details(val slug: String) : PromotionsAction
        data class OpenWebOrApp(val url: String) : PromotionsAction
        data class InternalWebView(val data: InternalWebViewData) : PromotionsAction
    }

    val navigationEvents = SingleLiveEvent<PromotionsAction>()
    val promotionItems = PostableLiveData<List<PromotionItem>>()
    val pageTitle = PostableLiveData<String>()

    private val errorMessage = PostableLiveData<String?>(null)
    private val isLoading = PostableLiveData(false)

    val searchQuery = PostableLiveData("")

    private var promotions: List<Promotion> = emptyList()

    val isRefreshing = PostableLiveData(false)

    /**
     * The channel is created with a capacity of 7 and a null second argument.
     */
    private val eventChannel = ChannelFactory.create(7, null)

    val banners: List<Banner> = emptyList()
    val displayedBanners: List<Banner> = banners
    val isBannerSectionVisible = false

    // Never assigned, so any access throws UninitializedPropertyAccessException
    private lateinit var sportsbookPaths: List<String>

    init {
        // Publishes the Empty placeholder before any fetch, because promotions starts as an empty
        // list.
        publishPromotionItems()
        fetchPromotions()
        eventSink.send(AnalyticsEvent.PromotionsView)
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
            promotions = promotionsService.api.getPromotions()
            isLoading.value = false
            publishPromotionItems()
        }
    }

    fun isLoggedIn(): Boolean = loginManager.session.isLoggedIn()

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
