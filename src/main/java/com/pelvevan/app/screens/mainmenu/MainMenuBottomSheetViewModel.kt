package com.pelvevan.app.screens.mainmenu

import unnamed.BaseViewModel4
import unnamed.PostableLiveData
import unnamed.ScreenHolder
import unnamed.SingleLiveEvent

/**
 * Holds the sheet's drag and expand state and exposes visibility and navigation streams;
 * visibility is recomputed only when updateVisibility is called.
 */
class MainMenuBottomSheetViewModel(
    val screenHolder: ScreenHolder,
) : BaseViewModel4() {
    var isExpanded = false
    var isDragging = false
    var startDestination: MainMenuBottomSheet.StartDestination? = null

    /**
     * Single-shot events, so a Back or Close is not replayed to a new observer after rotation.
     */
    val mutableNavigationEvents = SingleLiveEvent<NavigationEvent>()
    val navigationEvents: SingleLiveEvent<NavigationEvent> = mutableNavigationEvents

    private val mutableIsVisible = PostableLiveData(false)
    val isVisible: PostableLiveData<Boolean> = mutableIsVisible

    private val mutableIsCloseVisible = PostableLiveData(false)
    val isCloseVisible: PostableLiveData<Boolean> = mutableIsCloseVisible

    fun updateVisibility() {
        // On the promotions destination the sheet also counts as visible while it is being dragged
        val shouldVisible = if (startDestination is MainMenuBottomSheet.StartDestination.Promotions) {
            isExpanded || isDragging
        } else {
            isExpanded
        }

        // Posted rather than set, so this may be called off the main thread.
        mutableIsVisible.postValue(shouldVisible)
    }

    /** Back or Close from the sheet itself (outside tap, system back) or its header. */
    fun send(event: NavigationEvent) {
        mutableNavigationEvents.value = event
    }

    /** The sheet's nav host changed: [expanded] once a screen is pushed over the start one. */
    fun syncExpandedState(expanded: Boolean, destination: MainMenuBottomSheet.StartDestination) {
        isExpanded = expanded
        startDestination = destination
        updateVisibility()
    }

    /** The bottom menu, and with it the signed-in menu, shows while a player is signed in. */
    fun isBottomMenuVisibleUseCase(): Boolean = screenHolder.state.isActive

    sealed class NavigationEvent {
        data object Back : NavigationEvent()
        data object Close : NavigationEvent()
    }
}
