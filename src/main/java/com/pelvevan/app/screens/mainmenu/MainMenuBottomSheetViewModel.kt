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
    val repository: ScreenHolder,
) : BaseViewModel4() {
    var isExpanded = false
    var isDragging = false
    var startDestination: MainMenuBottomSheet.StartDestination? = null

    /**
     * Single-shot events, so a Back or Close is not replayed to a new observer after rotation.
     */
    private val mutableNavigationEvents = SingleLiveEvent<NavigationEvent>()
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

    sealed class NavigationEvent {
        data object Back : NavigationEvent()
        data object Close : NavigationEvent()
    }
}
