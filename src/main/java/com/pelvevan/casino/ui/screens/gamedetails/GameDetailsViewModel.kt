package com.pelvevan.casino.ui.screens.gamedetails

import unnamed.BaseViewModel
import unnamed.BooleanFlow
import unnamed.CasinoItemReview
import unnamed.CasinoModule
import unnamed.ConfigProvider
import unnamed.ContextHolder
import unnamed.CoroutineScopeProvider
import unnamed.DataFlow
import unnamed.FlowState
import unnamed.GameDetailsLoader
import unnamed.ScreenHolder
import unnamed.ServiceHolder
import unnamed.SingleLiveEvent
import unnamed.UserStatusFlow
import unnamed.launchFlowWithContext
import unnamed.launchFlowWithDefaults

/**
 * Loads one game's details, favourite flag and age-dialog state, and emits navigation events for
 * the screen.
 */
class GameDetailsViewModel(
    private val gameId: Long,
    appHolder: ContextHolder,
    private val serviceHolder: ServiceHolder,
    screenHolder: ScreenHolder,
    private val dataSource: GameDetailsLoader,
    flowHolder: DataFlow,
    scope: CoroutineScopeProvider,
    private val navigator: ConfigProvider,
) : BaseViewModel() {
    val details = FlowState<CasinoItemReview>()
    val ageChecked = flowHolder.settings.isEnabled()
    val navigation = SingleLiveEvent<Navigation>()
    val dialogShown = FlowState<Boolean>()
    val loading = FlowState<Boolean>()
    val refreshing = FlowState<Boolean>()
    val favorite = FlowState<Boolean>()
    val started = FlowState<Boolean>(true)

    init {
        launchFlowWithContext(BooleanFlow(appHolder.repository.booleanFlow())) { refreshing.value = it }
        // Loading goes through the global progress indicator, and a failure shows the error dialog
        // instead of setting details.
        launchFlowWithDefaults(::setGlobalProgressVisibility, ::showErrorDialog) {
            details.value = dataSource.invoke(gameId)
        }
        launchFlowWithContext(screenHolder.lifecycle.getGame(gameId)) { favorite.value = it }
        launchFlowWithContext(UserStatusFlow(scope.repository.getUserStatus())) { dialogShown.value = it }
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
     * Only OpenGame is posted here; the other cases are never emitted by this class.
     */
    sealed class Navigation {
        class OpenGame(val gameId: Long) : Navigation()
        class Retry(val gameId: Long) : Navigation()
        class Error(val gameId: Long) : Navigation()
        object Back : Navigation()
    }
}
