package com.pelvevan.casino.ui.screens.gamedetails

import kotlinx.coroutines.flow.map
import unnamed.AnchorBounds
import unnamed.BaseViewModel
import unnamed.CasinoItemReview
import unnamed.CasinoModule
import unnamed.FavoriteDao
import unnamed.FlowState
import unnamed.Provider
import unnamed.ScreenHolder
import unnamed.SingleLiveEvent
import unnamed.launchFlowWithContext
import unnamed.launchFlowWithDefaults

/**
 * Loads one game's details and favourite flag, and emits navigation events for the screen.
 */
class GameDetailsViewModel(
    private val gameId: Long,
    private val dataSource: AnchorBounds,
    private val favorites: FavoriteDao,
    screenHolder: ScreenHolder,
) : BaseViewModel() {
    val details = FlowState<CasinoItemReview>()
    val navigation = SingleLiveEvent<Navigation>()
    val reloadVisible = FlowState<Boolean>()
    val loading = FlowState<Boolean>()
    val startVisible = FlowState<Boolean>()
    val favoriteVisible = FlowState<Boolean>()
    val isFavorite = FlowState<Boolean>()
    val started = FlowState<Boolean>(true)

    init {
        // Loading goes through the global progress indicator, and a failure shows the error dialog
        // instead of setting details.
        launchFlowWithDefaults(::setGlobalProgressVisibility, ::showErrorDialog) {
            val game = dataSource.getGameDetails(gameId) ?: error("No game $gameId")
            details.value = CasinoItemReview(game.id, game.name, game.image,
                Provider(game.provider.id, game.provider.name, game.provider.translatedName), rtp = game.rtp)
        }
        // The favourite mark is the signed-in player's.
        favoriteVisible.value = screenHolder.state.isActive
        launchFlowWithContext(favorites.observeFavorites().map { ids -> ids.any { it.id == gameId } }) { isFavorite.value = it }
    }

    /** The close tap. */
    fun onBack() {
        navigation.value = Navigation.Back
    }

    /** The start and reload taps. */
    fun onStartClicked() = openGameIfAvailable()

    /** The favourite tap marks or unmarks the game. */
    fun onFavoriteClicked() {
        launchFlowWithDefaults(::setGlobalProgressVisibility, ::showErrorDialog) {
            if (isFavorite.value == true) favorites.removeFavorite(gameId) else favorites.addFavorite(gameId)
        }
    }

    fun openGameIfAvailable() {
        launchFlowWithDefaults(::setGlobalProgressVisibility) {
            // Without a registered lobby check the game is not opened.
            val lobbyState = CasinoModule.lobbyState
            // A null lobby check counts as false, so no OpenGame event is posted.
            if (lobbyState?.invoke() == true) {
                navigation.postValue(Navigation.OpenGame(gameId))
            }
        }
    }

    /**
     * OpenGame and Back are posted here; the other cases are never emitted by this class.
     */
    sealed class Navigation {
        class OpenGame(val gameId: Long) : Navigation()
        class Retry(val gameId: Long) : Navigation()
        class Error(val gameId: Long) : Navigation()
        object Back : Navigation()
    }
}
