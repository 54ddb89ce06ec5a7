/*
 * Runs a game search screen, in which queries and provider picks update the state and trigger
 * refresh, which fetches games by text or by the chosen provider and puts them in rows of three
 * after a provider header and chooser. The chooser is built on the first refresh and rebuilt when
 * the user logs in. Game clicks go through the launch planner and come out as one-off events on a
 * shared flow. Provider cards keep their own selected flags, which the action handlers keep in
 * step with selectedProviderId.
 */
package com.pelvevan.casino.ui.screens.dashboard.home.search

import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import unnamed.BaseViewModel4
import unnamed.CasinoApi
import unnamed.CasinoItemReview
import unnamed.GameDetailsDto
import unnamed.GameLaunchPlanner
import unnamed.Provider
import unnamed.ScreenHolder
import unnamed.SearchItem
import unnamed.SearchUiState
import unnamed.ToggleRepository
import unnamed.launchSafely
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchEvent as SearchAction

class GameSearchViewModel(
    private val showAll: Boolean,
    initialProviderId: Long,
    private val searchRepository: CasinoApi,
    private val gameListSource: ToggleRepository,
    private val navigator: GameLaunchPlanner,
    private val userSession: ScreenHolder
) : BaseViewModel4() {

    /**
     * Starts with the given provider selected, an empty query and no items; a selectedProviderId
     * of 0 means no provider is chosen.
     */
    val uiState = MutableStateFlow(SearchUiState(initialProviderId, emptyList(), "", false, true))

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, so the screen
     * must be collecting before it sends actions that produce events.
     */
    val eventFlow = MutableSharedFlow<SearchEvent>()

    /**
     * Holds the provider header and chooser items, or nothing before the first reloadItems;
     * refresh puts them ahead of any results.
     */
    private var providerItems = emptyList<SearchItem>()
    /**
     * The login state seen on the previous refresh, compared with the current one to detect a new
     * login.
     */
    private var loggedIn = false

    /**
     * The refresh in progress; refresh cancels it before starting another.
     */
    private var job: Job? = null

    init {
        // With a non-zero initialProviderId and an empty query, this first refresh already lists
        // that provider's games.
        refresh()
    }

    private suspend fun loadProviderGames(showAll: Boolean, providerId: Long) =
        searchRepository.searchGames(null, providerId).distinctBy { it.id }

    private suspend fun observeLoginStateEvents() {
        val loggedIn = userSession.state.isActive

        // Reload only on a change from not logged in to logged in, or when no provider items have
        // been built yet. The flag is updated on every call.
        val shouldLoad = loggedIn && !this.loggedIn

        // providerItems is empty until the first reload, so the first call always loads the providers.
        if (providerItems.isEmpty() || shouldLoad) {
            reloadItems()
        }
        this.loggedIn = loggedIn
    }

    /**
     * Clears the provider selection in both the state and the cards but does not refresh, so the
     * visible items stay as they are until the next refresh.
     */
    fun setSearchActive(activeSearchState: Boolean) {
        uiState.update { state ->
            state.copy(
                selectedProviderId = 0L,
                isSearchActive = activeSearchState
            )
        }

        getCardList().forEach { it.isSelected.value = false }
    }

    fun sendEvent(event: SearchEvent) {
        launchSafely(this, null, null, null) {
            eventFlow.emit(event)
        }
    }

    /**
     * The screen's actions: a query searches, a provider lists its games, a game opens as
     * [GameLaunchPlanner] decides, cancel closes the search.
     */
    fun onAction(action: SearchAction) {
        when (action) {
            is SearchAction.Search -> uiState.update { it.copy(query = action.query) }.also { refresh() }
            is SearchAction.ResetSearch -> {
                // Only the "reset_provider" marker clears the provider; any other value keeps it,
                // and the card flags are then re-synced from the updated state.
                uiState.update { it.copy(query = action.query, selectedProviderId = if (action.which == "reset_provider") 0L else it.selectedProviderId) }
                getCardList().forEach { it.isSelected.value = it.id == uiState.value.selectedProviderId }
                refresh()
            }
            is SearchAction.ClickProvider -> {
                // Choosing a provider also collapses the provider list.
                uiState.update { it.copy(selectedProviderId = action.providerId, providersExpanded = false) }
                getCardList().forEach { it.isSelected.value = it.id == action.providerId }
                refresh()
            }
            SearchAction.ClickChooseProviderHeader -> uiState.update { it.copy(providersExpanded = !it.providersExpanded) }
            SearchAction.CancelSearch -> sendEvent(SearchEvent.Close)
            is SearchAction.ClickGame -> sendEvent(
                when (val next = navigator.resolveAction(action.gameDetails.details.id)) {
                    is GameLaunchPlanner.Action.GameDetails -> SearchEvent.GameDetails(next.gameId)
                    is GameLaunchPlanner.Action.Login -> SearchEvent.Login(next.openLoginSelection, next.gameId)
                    is GameLaunchPlanner.Action.OpenGame -> SearchEvent.OpenGame(next.gameId)
                }
            )
        }
    }

    /**
     * Reads the providers from the first chooser item, so it returns an empty list before the
     * first reloadItems.
     */
    fun getCardList(): List<Provider> {
        val searchProviders = providerItems.filterIsInstance<SearchItem.SearchGameProviders>()
        return searchProviders.firstOrNull()?.providers ?: emptyList()
    }

    private suspend fun reloadItems() {
        @Suppress("UNCHECKED_CAST")
        val providers = (gameListSource.loadProviders(false) as List<Provider>).toMutableList()

        providers.forEach {
            it.isSelected.value = it.id == uiState.value.selectedProviderId
        }

        providerItems = listOf(
            SearchItem.SearchProvidersHeader(UUID.randomUUID().toString()),
            SearchItem.SearchGameProviders(UUID.randomUUID().toString(), providers)
        )
    }

    fun refresh() {
        val query = uiState.value.query
        val providerId = uiState.value.selectedProviderId
        job?.cancel()
        // The loading callback switches isLoading on and off around the block, so the screen shows
        // loading while the fetch runs.
        job = launchSafely(this, { isLoading ->
            uiState.update { it.copy(isLoading = isLoading) }
        }, null, null) {
            // A provider listing is used only when the query is blank, so a query such as "abc"
            // searches all games even with a provider selected, and an empty query with no
            // provider gives no games.
            val games = if (providerId != 0L && query.isBlank()) {
                loadProviderGames(showAll, providerId)
            } else if (query.isEmpty() || query.length < 1) {
                emptyList()
            } else {
                searchRepository.searchGames(query, null).distinctBy { it.id }
            }

            val results = games.map { it.toReview() }
            val header = SearchItem.SearchResultsHeader(UUID.randomUUID().toString(), results.size)
            // Results are shown in rows of three games
            val rows = results.chunked(3).map { SearchItem.ThreeGames(UUID.randomUUID().toString(), it) }

            // Runs after the fetch on every refresh, so the chooser is built or rebuilt before the
            // items are assembled.
            observeLoginStateEvents()

            uiState.update { state ->
                val items = if (uiState.value.query.isNotEmpty() || uiState.value.selectedProviderId != 0L) {
                    providerItems.toMutableList().apply {
                        add(header)
                        addAll(rows)
                    }
                } else {
                    providerItems
                }
                state.copy(items = items)
            }
        }
    }

    /**
     * Copies the game's nested provider into a new Provider for the review item.
     */
    private fun GameDetailsDto.toReview() =
        CasinoItemReview(id, name, image, Provider(provider.id, provider.name, provider.translatedName), rtp = rtp)

    /**
     * The events the screen gets on eventFlow. Within this class, SearchEvent means this
     * interface, while incoming actions use the package type imported as SearchAction.
     */
    interface SearchEvent {
        data object Close : SearchEvent
        data class GameDetails(val gameId: Long) : SearchEvent
        data class Login(val openLoginSelection: Boolean, val gameId: Long?) : SearchEvent
        data class OpenGame(val gameId: Long) : SearchEvent
    }
}
