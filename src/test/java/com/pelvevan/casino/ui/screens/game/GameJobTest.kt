package com.pelvevan.casino.ui.screens.game

import android.Manifest
import android.app.Application
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import stubs.api.ApiServer
import unnamed.CasinoModule
import unnamed.CashierTestWiring
import unnamed.CoroutineSettings
import unnamed.CashierTestWiring.idle
import unnamed.CashierTestWiring.waitFor

/**
 * A casino game in its screen: GameActivity, started as the casino's screens start it,
 * gets its view model from the casino's Koin modules, and its web view opens the launch address the
 * operator (the API stand-in) gives: demo play signed out, real play once signed in; the session's
 * end (SessionTimeoutWarnings, which the view model's GameEventsCollector follows) closes it.
 */
@RunWith(RobolectricTestRunner::class)
class GameJobTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val game get() = ApiServer.baseUrl() + "casino/game/fruit-garden"

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
    }

    @Before
    fun start() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        CasinoModule.initKoinModules()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /** Starts the game as the casino's screens do and shows the screen that intent opens. */
    private fun open(gameId: Long, isDemo: Boolean): GameActivity {
        GameActivity.start(context, gameId, isDemo)
        val intent = shadowOf(context).nextStartedActivity
        return Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
    }

    private fun GameActivity.loadedUrl(): String? =
        shadowOf((findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as ViewGroup).getChildAt(1) as WebView).lastLoadedUrl

    @Test
    fun aGameOpensForDemoPlaySignedOutAndForRealPlayOnceSignedIn() {
        val demo = open(101, isDemo = true)
        waitFor("the demo game") { demo.loadedUrl() != null }
        assertEquals("$game?mode=demo", demo.loadedUrl())

        CashierTestWiring.registerPlayer("player14g")
        val real = open(101, isDemo = false)
        waitFor("the real game") { real.loadedUrl() != null }
        assertEquals("$game?mode=real", real.loadedUrl())

        // Back leaves the game.
        real.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(real.isFinishing)

        // The session's limit used up ends it, and the game still open closes.
        runBlocking { CashierTestWiring.app<CoroutineSettings>().fetchData(eventIdType = 0) }
        waitFor("the session's end") { demo.isFinishing }
    }

    @Test
    fun theToolbarShowsOverTheGameAndItsHomeLeavesIt() {
        val activity = open(101, isDemo = true)
        waitFor("the demo game") { activity.loadedUrl() != null }
        compose.onNodeWithText("Game").assertExists()
        // The toolbar's first control is its home button.
        compose.onAllNodes(hasClickAction())[0].performClick()
        waitFor("the game's close") { activity.isFinishing }
    }

    @Test
    fun theToolbarsBalanceLeavesTheGameForTheLobbysDeposit() {
        CashierTestWiring.registerPlayer("player14d")
        val activity = open(101, isDemo = false)
        waitFor("the real game") { activity.loadedUrl() != null }
        // With the game controls on, the balance (under the game's title) stands for the deposit button.
        compose.onNodeWithText("Game").performClick()
        waitFor("the game's close") { activity.isFinishing }
        // The lobby opens its deposit link: the main menu's sheet on the deposit.
        ActivityScenario.launch<LobbyActivity>(shadowOf(context).nextStartedActivity).use { scenario ->
            var sheet = false
            compose.waitUntil(10_000) {
                scenario.onActivity {
                    sheet = it.supportFragmentManager.fragments.any { f ->
                        f is MainMenuBottomSheet && f.arguments?.get("MainMenuBottomSheet") == MainMenuBottomSheet.StartDestination.Deposit
                    }
                }
                sheet
            }
        }
    }

    @Test
    fun realPlaySignedOutIsRefusedAndNothingOpens() {
        val activity = open(101, isDemo = false)
        waitFor("the refusal") { ShadowDialog.getLatestDialog() != null }
        assertNull(activity.loadedUrl())
    }

    @Test
    fun withoutTheLocationPermissionTheGameCloses() {
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = open(101, isDemo = true)
        waitFor("the location gate") { activity.isFinishing }
    }
}
