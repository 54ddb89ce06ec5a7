package com.pelvevan.casino.ui.screens.dashboard.home.search

import java.util.UUID

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

import unnamed.AppCoroutineScope
import unnamed.BaseViewModel4
import unnamed.Connectivity
import unnamed.DelayedUpdater
import unnamed.GameLaunchPlanner
import unnamed.GameListSource
import unnamed.ImageInfo
import unnamed.LiveCasinoGameInfo
import unnamed.NodeHolder
import unnamed.PopoverPlacement
import unnamed.Provider
import unnamed.RepositoryHolder2
import unnamed.SearchItem
import unnamed.SearchUiState
import unnamed.TrueOnlyFlow2
import unnamed.UiConfig
import unnamed.UserIdProvider
import unnamed.collectSafely
import unnamed.distinctChanges
import unnamed.isUnder21Region
import unnamed.launchSafely
import unnamed.launchWithLoading
import unnamed.withLiveInfo

class GameSearchViewModel(
    private val showAll: Boolean,
    initialProviderId: Long,
    private val scope: AppCoroutineScope,
    private val searchRepository: PopoverPlacement,
    private val analyticsTracker: DelayedUpdater,
    private val gameListSource: GameListSource,
    private val navigator: GameLaunchPlanner,
    private val favoriteStore: RepositoryHolder2,
    private val userSession: UiConfig,
    private val userIdProvider: UserIdProvider,
    private val balanceProvider: NodeHolder,
    private val connectivity: Connectivity
) : BaseViewModel4() {

    val uiState = MutableStateFlow(SearchUiState(initialProviderId, emptyList(), "", false, true))

    val eventFlow = MutableSharedFlow<SearchEvent>()

    private var gamesById: Map<String, LiveCasinoGameInfo>? = null
    private var items4 = emptyList<SearchItem>()
    private var loggedIn = false

    // Waits up to 10 seconds for the balance provider to report true; searches wait for this first.
    private val job = viewModelScope.async {
        withTimeoutOrNull(10_000L) {
            balanceProvider.observeReady().first { it }
        }
    }

    init {
        launchSafely {
            loadInitialLoginFetch()
        }

        refresh()

        // Only true connectivity values are passed on, so provider items are reloaded when the
        // connection comes up.
        collectSafely(TrueOnlyFlow2(connectivity.observe().distinctChanges()).filter { it }) {
            observeLoginStateEvents()
        }
    }

    private suspend fun loadInitialLoginFetch() {
        // Live game info is loaded only when showAll is set and the user is logged in; otherwise
        // gamesById stays null.
        if (!showAll) return
        if (userSession.isLoggedIn()) {
            gamesById = favoriteStore.repository.getLiveGameInfo(userIdProvider.getUserId())
        }
    }

    private suspend fun loadProviderGames(showAll: Boolean, providerId: Long) =
        searchRepository.repository.searchGames(
            "",
            showAll,
            providerId,
            if (isUnder21Region(searchRepository.regionProvider.current())) ImageInfo.UNDER21 else null
        ).distinctBy { it.id }

    private suspend fun observeLoginStateEvents() {
        val loggedIn = connectivity.observe().first()

        // Reload only on a change from not logged in to logged in, or when no provider items have
        // been built yet. The flag is updated only when a reload happens.
        val shouldLoad = loggedIn && !this.loggedIn

        // items4 is empty until the first reload, so the first call always loads the providers.
        if (items4.isEmpty() || shouldLoad) {
            reloadItems()
            this.loggedIn = loggedIn
        }
    }

    fun setSearchActive(activeSearchState: Boolean) {
        uiState.update { state ->
            state.copy(
                selectedProviderId = 0L,
                isSearchActive = activeSearchState || state.isSearchActive
            )
        }

        getCardList().forEach { it.isSelected.value = false }
    }

    fun sendEvent(event: SearchEvent) {
        launchSafely {
            eventFlow.emit(event)
        }
    }

    fun getCardList(): List<Provider> {
        val searchProviders = items4.filterIsInstance<SearchItem.SearchGameProviders>()
        return searchProviders.firstOrNull()?.providers ?: emptyList()
    }

    private suspend fun reloadItems() {
        val restriction = if (isUnder21Region(gameListSource.regionProvider.current())) ImageInfo.UNDER21 else null
        val repository = gameListSource.repository

        val providers = if (restriction != null) {
            repository.getRestrictedProviders(restriction)
        } else {
            repository.getProviders(showAll)
        }.toMutableList()

        // Marks as selected the provider that matches the current selection. A selection of 0
        // marks none, assuming no provider has id 0.
        providers.forEach {
            it.isSelected.value = it.id == uiState.value.selectedProviderId
        }

        items4 = listOf(
            SearchItem.SearchProvidersHeader(UUID.randomUUID().toString()),
            SearchItem.SearchGameProviders(providers, UUID.randomUUID().toString())
        )
    }

    fun refresh() {
        val query = uiState.value.query
        val providerId = uiState.value.selectedProviderId
        // Cancels any earlier refresh on this scope, so a slower older search cannot overwrite
        // newer results. The query and provider id are read before this, so the launched block
        // works on this call's values.
        scope.cancelAll()
        scope.launchWithLoading({ isLoading ->
            uiState.update { it.copy(isLoading = isLoading) }
        }) {
            // Searches do not start until the readiness wait ends, whether it ended on true or hit
            // the 10 second timeout; the timeout result is never checked.
            job.join()

            // A selected provider with a blank query lists that provider's games. With no provider
            // and an empty query the result is empty, and a non-empty query searches across all
            // providers (id 0).
            val games = if (providerId != 0L && query.isBlank()) {
                loadProviderGames(showAll, providerId)
            } else if (query.isEmpty() || query.length < 1) {
                emptyList()
            } else {
                searchRepository.repository.searchGames(
                    query,
                    showAll,
                    0L,
                    if (isUnder21Region(searchRepository.regionProvider.current())) ImageInfo.UNDER21 else null
                ).distinctBy { it.id }
            }

            val results = withLiveInfo(games, gamesById)
            val header = SearchItem.SearchResultsHeader(UUID.randomUUID().toString(), results.size)
            // Results are shown in rows of three games
            val rows = results.chunked(3).map { SearchItem.SearchGamesRow(UUID.randomUUID().toString(), it) }

            observeLoginStateEvents()

            uiState.update { state ->
                val items = if (uiState.value.query.isNotEmpty() || uiState.value.selectedProviderId != 0L) {
                    items4.toMutableList().apply {
                        add(header)
                        addAll(rows)
                    }
                } else {
                    items4
                }
                state.copy(items = items)
            }
        }
    }

    interface SearchEvent {
        data object Close : SearchEvent
        data class GameDetails(val gameId: Long) : SearchEvent
        data class Login(val openLoginSelection: Boolean, val gameId: Long?) : SearchEvent
        data class OpenGame(val gameId: Long) : SearchEvent
    }
}
