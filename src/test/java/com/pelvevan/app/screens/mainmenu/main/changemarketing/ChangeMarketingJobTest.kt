package com.pelvevan.app.screens.mainmenu.main.changemarketing

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.MarketingState
import unnamed.PersonalApi

/**
 * Change marketing: the player's marketing switches load from the account; the edited
 * switches reach it when the screen is left, and promotions only go out through a channel that
 * is on.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeMarketingJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /**
     * Fetches the preferences again on every call, so the idleUntil polls see the latest stored
     * values.
     */
    private fun account() = runBlocking { AccountTestKit.app<PersonalApi>().getCommunicationPreferencesV2() }

    private fun loaded(login: String): Pair<ChangeMarketingViewModel, MarketingState> {
        CashierTestWiring.registerPlayer(login)
        val screen = AccountTestKit.app<ChangeMarketingViewModel>()
        // Loads the registered player's switches into state; the test waits until state is no
        // longer null.
        screen.onExit()
        AccountTestKit.idleUntil { screen.state.value != null }
        return screen to screen.state.value!!
    }

    @Test
    fun editedSwitchesReachTheAccountWhenTheScreenIsLeft() {
        val (screen, state) = loaded("marketed")
        assertEquals(false, state.isAllowedMarketing)

        // Allowing marketing is expected to turn on the e-mail and promotions flags but leave SMS
        // off, as the asserts below check.
        screen.currentState.value = state.copy(isAllowedMarketing = true, isImportantSeen = true)
        screen.onEnter()
        AccountTestKit.idleUntil { account().emailEnabled }
        assertEquals(true, account().promotionsEnabled)
        assertEquals(false, account().smsEnabled)

        screen.onExit()
        AccountTestKit.idleUntil { screen.state.value!!.isAllowedMarketing }
    }

    @Test
    fun promotionsWithNoChannelOnStayOff() {
        val (screen, state) = loaded("unreached")

        // Marketing stays off here, so news is turned on while promotions stay off, because no
        // channel for them is on.
        screen.currentState.value = state.copy(isImportantSeen = true, isEssentialSeen = true)
        screen.onEnter()
        AccountTestKit.idleUntil { account().newsEnabled }
        assertEquals(false, account().promotionsEnabled)
    }
}
