package com.pelvevan.app.screens.mainmenu.main.notificationpreferences

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import com.pelvevan.app.R
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.PersonalApi

/**
 * Communication preferences, the screen the main menu opens at its notification settings:
 * the player's channels and notification types load as switches; a flipped switch reaches the
 * account when the player leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun accountChannels() = runBlocking {
        AccountTestKit.app<PersonalApi>().getCommunicationPreferencesV3().channels.associate { it.name to it.enabled }
    }

    @Test
    fun aSwitchFlippedOnTheScreenReachesTheAccountWhenThePlayerLeaves() {
        CashierTestWiring.registerPlayer("notified")
        val host = AccountTestKit.showInMainMenu(R.id.destinationSettingsNotifications)
        val screen = ViewModelProvider(host.childFragmentManager.fragments.last())[NotificationPreferencesViewModel::class.java]
        AccountTestKit.idleUntil { screen.state.value.notifications.isNotEmpty() }
        // The switch on the "Email" row (the rows' switches and labels are all siblings).
        val row = compose.onNodeWithText("Email").fetchSemanticsNode().boundsInRoot.center.y
        val switches = compose.onAllNodes(isToggleable())
        val email = switches.fetchSemanticsNodes().withIndex().minBy { abs(it.value.boundsInRoot.center.y - row) }.index
        switches[email].assertIsOff().performClick()
        AccountTestKit.idle()
        assertEquals(false, accountChannels()["Email"])
        host.parentFragmentManager.beginTransaction().setMaxLifecycle(host, Lifecycle.State.STARTED).commitNow()
        AccountTestKit.idleUntil { accountChannels()["Email"] == true }
        assertEquals(false, accountChannels()["Sms"])
    }
}
