package com.pelvevan.app.screens.mainmenu.main.notificationpreferences

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.mainmenu.main.notificationpreferences.NotificationPreferencesViewModel.NotificationPreferencesAction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.DependencyModule
import unnamed.NotificationPreferencesViewModelDefinition
import unnamed.PersonalApi

/**
 * Communication preferences (job 18): the player's channels and notification types load as
 * switch groups; a flipped switch reaches the account when the screen pauses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPreferencesTest {

    @Before
    fun start() = CashierTestWiring.start(
        Module().also(DependencyModule()),
        AccountTestKit.repositoryModule(ApplicationProvider.getApplicationContext()),
        module { factory { NotificationPreferencesViewModelDefinition(0).invoke(this, it) } },
    )

    @After
    fun stop() = CashierTestWiring.stop()

    private fun accountChannels() = runBlocking {
        AccountTestKit.app<PersonalApi>().getCommunicationPreferencesV3().channels.associate { it.name to it.enabled }
    }

    @Test
    fun aFlippedSwitchReachesTheAccountWhenTheScreenPauses() {
        CashierTestWiring.registerPlayer("notified")
        val screen = AccountTestKit.app<NotificationPreferencesViewModel>()
        AccountTestKit.idleUntil { screen.state.value.notifications.isNotEmpty() }
        val email = screen.state.value.notifications.values.flatten().first { it.label == "Email" }
        assertEquals(false, email.isEnabled)

        screen.onAction(NotificationPreferencesAction.Click(email))
        assertEquals(false, accountChannels()["Email"])
        screen.onAction(NotificationPreferencesAction.PauseFragment)
        AccountTestKit.idleUntil { accountChannels()["Email"] == true }
        assertEquals(false, accountChannels()["Sms"])
    }
}
