package com.pelvevan.app.screens.mainmenu.main.changemarketing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountTestKit
import unnamed.AppCoroutineScope
import unnamed.CashierTestWiring
import unnamed.ChangeMarketingViewModelDefinition
import unnamed.CoordinatorHolderFactory
import unnamed.DependencyModule
import unnamed.MarketingState
import unnamed.PersonalApi

/**
 * Change marketing (job 18): the player's marketing switches load from the account; the edited
 * switches reach it when the screen is left, and promotions only go out through a channel that
 * is on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeMarketingJobTest {

    @Before
    fun start() = CashierTestWiring.start(
        Module().also(DependencyModule()),
        AccountTestKit.repositoryModule(ApplicationProvider.getApplicationContext()),
        module {
            single(named("IO")) { AppCoroutineScope(0) }
            single { CoordinatorHolderFactory().invoke(this, it) }
            factory { ChangeMarketingViewModelDefinition(0).invoke(this, it) }
        },
    )

    @After
    fun stop() = CashierTestWiring.stop()

    private fun account() = runBlocking { AccountTestKit.app<PersonalApi>().getCommunicationPreferencesV2() }

    private fun loaded(login: String): Pair<ChangeMarketingViewModel, MarketingState> {
        CashierTestWiring.registerPlayer(login)
        val screen = AccountTestKit.app<ChangeMarketingViewModel>()
        screen.onExit()
        AccountTestKit.idleUntil { screen.state.value != null }
        return screen to screen.state.value!!
    }

    @Test
    fun editedSwitchesReachTheAccountWhenTheScreenIsLeft() {
        val (screen, state) = loaded("marketed")
        assertEquals(false, state.isAllowedMarketing)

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

        screen.currentState.value = state.copy(isImportantSeen = true, isEssentialSeen = true)
        screen.onEnter()
        AccountTestKit.idleUntil { account().newsEnabled }
        assertEquals(false, account().promotionsEnabled)
    }
}
