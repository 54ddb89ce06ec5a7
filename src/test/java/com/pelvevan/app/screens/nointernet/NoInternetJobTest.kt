package com.pelvevan.app.screens.nointernet

import android.content.DialogInterface
import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.App
import com.pelvevan.app.screens.lobby.LobbyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetwork
import stubs.api.ApiServer
import unnamed.CashierTestWiring

/**
 * The no-internet screen, started as the app starts it (App from the manifest): while the
 * operator's API cannot be reached its retry keeps the screen open; once the API answers, the retry
 * marks the app started and closes the screen. The lobby opens it when the network is lost.
 */
@RunWith(RobolectricTestRunner::class)
class NoInternetJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() {
        stopKoin()
        ApiServer.start()
    }

    private fun waitUntil(condition: () -> Boolean) = CashierTestWiring.waitFor("the retry's answer", condition)

    @Test
    fun retryWithoutConnectionStaysAndAConnectionClosesTheScreen() {
        ApiServer.stop()
        ActivityScenario.launch(NoInternetActivity::class.java).use { scenario ->
            compose.onNodeWithText("Retry").performClick()
            // The failed retry's answer comes back on the main looper.
            waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
            scenario.onActivity { screen ->
                assertFalse(screen.isFinishing)
                assertFalse((screen.application as App).started)
                // The failed retry tells the player.
                val message = ShadowAlertDialog.getLatestAlertDialog()
                assertEquals("No connection", shadowOf(message).message)
                message.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }

            ApiServer.start()
            compose.onNodeWithText("Retry").performClick()
            val app = ApplicationProvider.getApplicationContext<App>()
            waitUntil { app.started }
            assertTrue(app.started)
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    /** The lobby opens the screen when the device's network is lost (the connection's changes reach its view model). */
    @Test
    fun theLobbyOpensTheScreenWhenTheNetworkIsLost() {
        ApiServer.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(app)).use {
            val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
            connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
            val started = shadowOf(app)
            CashierTestWiring.waitFor("the no-internet screen") { generateSequence { started.nextStartedActivity }.any { it.component?.className == NoInternetActivity::class.java.name } }
        }
    }
}
