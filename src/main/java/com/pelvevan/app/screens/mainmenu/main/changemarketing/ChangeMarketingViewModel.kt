/*
 * Holds the marketing consent switches for a screen: a flow from MarketingUseCase fills state, the
 * switch callbacks copy edits into currentState, and onEnter posts the edited values back to the
 * use case. onExit cancels any earlier collection before it starts a new one, so only one flow
 * feeds state at a time. onEnter compares currentState with state and posts a MarketingUiState
 * only when they differ. Navigation events are one-shot, and this class emits only Safety.
 */
package com.pelvevan.app.screens.mainmenu.main.changemarketing

import kotlinx.coroutines.Job
import unnamed.BaseViewModel4
import unnamed.ContextHolder
import unnamed.CoordinatorHolder
import unnamed.MarketingState
import unnamed.MarketingUiState
import unnamed.MarketingUseCase
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent
import unnamed.SizePickerOptions
import unnamed.launchFlowWithDefaults

class ChangeMarketingViewModel(
    val settings: CoordinatorHolder,
    val marketingUseCase: MarketingUseCase,
    val analytics: SizePickerOptions,
    val contextProvider: ContextHolder,
) : BaseViewModel4() {

    /**
     * The collection started by onExit, kept so that the next onExit can cancel it first.
     */
    var marketingJob: Job? = null
    val navigationEvents = SingleLiveEvent<Navigation>()
    /**
     * Set to false in init, and this class never changes it afterwards.
     */
    val marketingLoading = PostableLiveData<Boolean>()
    /**
     * The last value from the use case's flow, which is the baseline that edits start from.
     */
    val state = PostableLiveData<MarketingState>()
    val currentState = PostableLiveData<MarketingState>()

    sealed class Navigation {
        data object Back : Navigation()

        data object Safety : Navigation()

        data object Success : Navigation()
    }

    init {
        marketingLoading.value = false
    }

    // The screen's switches edit the state handed on when the screen is left.
    private fun edit(change: (MarketingState) -> MarketingState) {
        (currentState.value ?: state.value)?.let { currentState.value = change(it) }
    }

    /**
     * Each toggle replaces one field. The first edit copies from state and later edits copy from
     * currentState, and a toggle does nothing before state arrives.
     */
    fun emailToggled(on: Boolean) = edit { it.copy(isAllowedMarketing = on) }
    fun smsToggled(on: Boolean) = edit { it.copy(isEffortSeen = on) }
    fun pushToggled(on: Boolean) = edit { it.copy(isDividerSeen = on) }
    fun phoneToggled(on: Boolean) = edit { it.copy(essentialAllowRule = MarketingState.AllowRule(on)) }
    fun promotionsToggled(on: Boolean) = edit { it.copy(isImportantSeen = on) }
    fun newsToggled(on: Boolean) = edit { it.copy(isEssentialSeen = on) }

    /** The partner link under the third-party switch: its page. */
    fun safetyReadMoreClicked() {
        navigationEvents.value = Navigation.Safety
    }

    override fun onEnter() {
        val currentStateValue = currentState.value
        val stateValue = state.value
        if (currentStateValue != stateValue) {
            val currentValue = currentState.value
            // This gates the promotions flag: if isAllowedMarketing, isEffortSeen and
            // isDividerSeen are all false, an isImportantSeen of true is still posted as false.
            val isSomethingEnabled = currentValue != null &&
                (currentValue.isAllowedMarketing || currentValue.isEffortSeen || currentValue.isDividerSeen)
            marketingUseCase.postMarketingUiState(
                MarketingUiState(
                    isSwitchMarketingEnabled = currentState.value?.isAllowedMarketing,
                    isEssentialEnabled = currentState.value?.essentialAllowRule?.isEnabled ?: false,
                    isDividerSeen = currentState.value?.isDividerSeen,
                    isEffortSeen = currentState.value?.isEffortSeen,
                    isImportantSeen = isSomethingEnabled && currentState.value?.isImportantSeen ?: false,
                    isEssentialSeen = currentState.value?.isEssentialSeen
                )
            )
        }
    }

    override fun onExit() {
        marketingJob?.cancel()
        marketingJob = launchFlowWithDefaults(
            flowProducer = { marketingUseCase.getMarketingState },
            onError = ::showErrorDialog,
            onEachState = state::setValue,
        )
    }
}
