package com.pelvevan.app.screens.mainmenu.main.accountsettings.communications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.CommunicationType
import unnamed.CommunicationsDefinition
import unnamed.DependencyModule
import unnamed.PersonalApi

/**
 * Communications (job 18): the player's channels and notification types load as switches and
 * each switch reaches the account; push needs the device's notifications, and while the system
 * blocks them a tap on push opens the system's settings instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunicationsJobTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun start() = CashierTestWiring.start(
        Module().also(DependencyModule()),
        AccountTestKit.repositoryModule(context),
        module {
            single { context }
            factory { CommunicationsDefinition(0).invoke(this, it) }
        },
    )

    @After
    fun stop() = CashierTestWiring.stop()

    private fun account() = runBlocking {
        AccountTestKit.app<PersonalApi>().getCommunicationPreferencesV3().let { dto ->
            dto.channels.associate { it.name to it.enabled } + dto.notificationTypes.associate { it.name to it.enabled }
        }
    }

    private fun loaded(login: String): CommunicationsViewModel {
        CashierTestWiring.registerPlayer(login)
        val screen = AccountTestKit.app<CommunicationsViewModel>()
        AccountTestKit.idleUntil { screen.state.value != null }
        return screen
    }

    @Test
    fun eachSwitchReachesTheAccount() {
        val screen = loaded("communicated")
        val email = screen.state.value!!.first.preferences.first { it.code == "Email" }
        assertEquals(false, email.enabled)
        assertEquals(true, screen.faqVisible.value)

        screen.onPreferenceChanged(CommunicationType.EMAIL, true)
        screen.onSubscriptionChanged(CommunicationType.BONUSES, true)
        AccountTestKit.idleUntil { account()["Email"] == true && account()["Bonuses"] == true }
        assertEquals(false, account()["Sms"])

        screen.onPushChanged(true)
        AccountTestKit.idleUntil { account()["Push"] == true }
        assertEquals(true, screen.state.value!!.second.isOn)
    }

    @Test
    fun pushWhileTheSystemBlocksNotificationsOpensItsSettings() {
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val screen = loaded("muted")
        assertEquals(true, screen.state.value!!.second.hasClickAction)

        screen.onPushChanged(true)
        AccountTestKit.idle()
        assertEquals(CommunicationsViewModel.Navigation.NotificationSettings, screen.navigation.value)
        assertEquals(false, screen.state.value!!.second.isOn)
        assertEquals(false, account()["Push"])
    }
}
