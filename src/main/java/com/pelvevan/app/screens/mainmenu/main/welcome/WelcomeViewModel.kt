/*
 * Backs the welcome screen. Creating it records a registration-success analytics event, starts
 * collecting the mapper's flow, and sets the state holder to inactive and not visible.
 * WelcomeFragment reads userName and consumes navigationEvents as single events toward the three
 * Navigation destinations.
 */
package com.pelvevan.app.screens.mainmenu.main.welcome

import unnamed.AnalyticsEvent
import unnamed.BaseViewModel4
import unnamed.EventSink2
import unnamed.FlowMapper
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent
import unnamed.ToggleListener as StateHolder
import unnamed.UiConfig
import unnamed.ViewModelFlowHelpers
import unnamed.WelcomeErrorLogger
import unnamed.WelcomeStateCollector

class WelcomeViewModel(
    private val analytics: EventSink2,
    mineFlowMapper: FlowMapper,
    private val stateHolder: StateHolder,
    private val repository: UiConfig,
    val isReturningUser: Boolean
) : BaseViewModel4() {

    val navigationEvents = SingleLiveEvent<Navigation>()
    val userName = PostableLiveData<String>()

    init {
        // Tracking in init sends the event once for each view model instance, so a recreated
        // instance sends it again.
        analytics.track(AnalyticsEvent.RegistrationSuccess)
        ViewModelFlowHelpers.launchCollect(
            this,
            mineFlowMapper.flow(),
            null,
            WelcomeErrorLogger(2, null),
            WelcomeStateCollector(this, null),
            10
        )
        // These calls run after collection is launched, in the same init pass.
        stateHolder.setActive(false)
        stateHolder.setVisible(false)
    }

    sealed interface Navigation {
        data object Limits : Navigation
        data object Deposit : Navigation
        data object PlayLimits : Navigation
    }
}
