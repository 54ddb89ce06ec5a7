/*
 * Robolectric tests drive the communications screen through the app's main-menu navigation and
 * check its switches against the preferences the server holds for the player. Each test registers
 * a player, shows the fragment and waits until its view model has published a state. `account()`
 * then reads the preferences back as one name-to-enabled map. The state is a pair: its first part
 * holds the preference list and its second part holds the push switch. The second test mutes
 * notifications in the shadow NotificationManager before loading. It then steps the fragment's
 * lifecycle down to STARTED and back up to RESUMED to act out a return from the system settings.
 */
package com.pelvevan.app.screens.mainmenu.main.accountsettings.communications

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.PersonalApi

/**
 * Communications, shown in the main menu's graph: the player's channels and notification
 * types load as switches and each switch reaches the account; push needs the device's
 * notifications, and while the system blocks them a tap on push opens the system's settings instead;
 * back from them, the push switch follows them again.
 */
@RunWith(RobolectricTestRunner::class)
class CommunicationsJobTest {

    /**
     * Application context, used to reach the NotificationManager whose Robolectric shadow decides
     * whether notifications count as enabled.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /**
     * Blocks on the server call and merges channels with notification types; on a shared name the
     * notification type's value wins, because the right-hand map of `+` overrides. A missing name
     * reads as null, so `account()["Push"] == true` stays false until the entry exists and is
     * enabled.
     */
    private fun account() = runBlocking {
        AccountTestKit.app<PersonalApi>().getCommunicationPreferencesV3().let { dto ->
            dto.channels.associate { it.name to it.enabled } + dto.notificationTypes.associate { it.name to it.enabled }
        }
    }

    /**
     * Takes the last child fragment, the one just navigated to, and waits for a non-null state so
     * the tests can use `!!` on it.
     */
    private fun loaded(login: String): CommunicationsFragment {
        CashierTestWiring.registerPlayer(login)
        val host = AccountTestKit.showInMainMenu(R.id.communicationsFragment)
        val fragment = host.childFragmentManager.fragments.last() as CommunicationsFragment
        AccountTestKit.idleUntil { fragment.viewModel.state.value != null }
        return fragment
    }

    @Test
    fun eachSwitchReachesTheAccount() {
        val fragment = loaded("communicated")
        val screen = fragment.viewModel
        val email = screen.state.value!!.first.preferences.first { it.code == "Email" }
        assertEquals(false, email.enabled)
        assertEquals(true, screen.faqVisible.value)
        assertTrue(fragment.binding.faq.binding.titleText.text.isNotEmpty())

        // The wait below expects the first and sixth channel switches to land on Email and
        // Bonuses; Sms staying false shows the clicks touched no other entry.
        fragment.binding.firstChannelButton.switch.performClick()
        fragment.binding.sixthChannelButton.switch.performClick()
        // The updates reach the server asynchronously, so this polls; each check makes two fresh
        // server reads.
        AccountTestKit.idleUntil { account()["Email"] == true && account()["Bonuses"] == true }
        assertEquals(false, account()["Sms"])

        // Notifications are not muted in this test, so the switch itself is tapped and push should
        // simply turn on.
        fragment.binding.pushButton.switch.performClick()
        AccountTestKit.idleUntil { account()["Push"] == true }
        assertEquals(true, screen.state.value!!.second.isOn)
    }

    @Test
    fun pushWhileTheSystemBlocksNotificationsOpensItsSettings() {
        // Muted before loading, so the very first state already has push as a click action rather
        // than a plain switch.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val fragment = loaded("muted")
        val screen = fragment.viewModel
        assertEquals(true, screen.state.value!!.second.hasClickAction)

        // The row, not its switch, is tapped; the system settings should open while push stays off
        // both on screen and on the account.
        fragment.binding.pushButton.performClick()
        AccountTestKit.idle()
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(fragment.requireActivity()).nextStartedActivity.action)
        assertEquals(false, screen.state.value!!.second.isOn)
        assertEquals(false, account()["Push"])

        // The settings open over the screen; notifications allowed there, the push switch is the player's again on return.
        fragment.parentFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        // Allowed while the fragment is only STARTED, so the resume that follows is what picks up
        // the change.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        fragment.parentFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        assertEquals(true, screen.state.value!!.second.isEditable)
    }
}
