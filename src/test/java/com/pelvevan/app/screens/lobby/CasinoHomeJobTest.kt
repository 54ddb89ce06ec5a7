package com.pelvevan.app.screens.lobby

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.pelvevan.casino.ui.screens.game.GameActivity
import stubs.api.ApiServer
import unnamed.CashierTestWiring
import unnamed.AuthDestination
import unnamed.R
import unnamed.SessionRepository
import unnamed.CasinoModule
import unnamed.DeepLinkType
import unnamed.LobbyActivityBase
import unnamed.LoginBottomSheet

/**
 * Job 14, the casino home page, started as the app starts it (App, its Koin graph, the API
 * stand-in): the lobby's casino page is the casino's fragment with the operator's categories and
 * their games, and a signed-out player's tap on a game asks for the sign-in that opens it; the
 * favourites, a signed-out player's mistake, ask for the sign-in and leave the lobby's sections;
 * a signed-in player's tap opens the game's details, and its Play opens the game (the lobby's
 * view model's location check passing).
 */
@RunWith(RobolectricTestRunner::class)
class CasinoHomeJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        ApiServer.start()
    }

    @After
    fun stop() {
        stopKoin()
        // The players this test made go with the stand-in, so the next test's registration starts afresh.
        ApiServer.stop()
    }

    @Test
    fun theCasinoPageShowsTheOperatorsCategoriesAndGames() {
        val intent = LobbyActivityBase.createDeepLinkIntent(app, DeepLinkType.DEEP_LINK_CASINO, null)
        ActivityScenario.launch<LobbyActivity>(intent).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Fruit Garden").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("popular")[0].assertExists()
            compose.onAllNodesWithText("table-games")[0].assertExists()
            // The live casino's categories are the live casino page's.
            assertEquals(0, compose.onAllNodesWithText("live-roulette").fetchSemanticsNodes().size)

            compose.onAllNodesWithText("Fruit Garden")[0].performClick()
            compose.waitForIdle()
            scenario.onActivity { lobby -> assertSignInAsked(lobby, AuthDestination.Game(101)) }
        }
    }

    @Test
    fun aSignedOutPlayersFavouritesAskForTheSignInFirst() {
        val intent = LobbyActivityBase.createDeepLinkIntent(app, DeepLinkType.DEEP_LINK_CASINO, null)
        ActivityScenario.launch<LobbyActivity>(intent).use { scenario ->
            // The casino page's Favourites, beside the bottom menu's (the lobby's own root comes first).
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Favourites").fetchSemanticsNodes().size == 2 }
            compose.onAllNodesWithText("Favourites")[1].performClick()
            compose.waitForIdle()
            scenario.onActivity { lobby -> assertSignInAsked(lobby, AuthDestination.None) }
            // The lobby's sections stay.
            compose.onAllNodesWithText("popular")[0].assertExists()
        }
    }

    @Test
    fun aSignedInPlayersTapOpensTheGamesDetails() {
        // Signed in as the session check at the start marks it.
        KoinPlatform.getKoin().get<SessionRepository>().updateSession(true)
        val intent = LobbyActivityBase.createDeepLinkIntent(app, DeepLinkType.DEEP_LINK_CASINO, null)
        ActivityScenario.launch<LobbyActivity>(intent).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Baltic Gold").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Baltic Gold")[0].performClick()
            var shown: Pair<String, String>? = null
            compose.waitUntil(10_000) {
                scenario.onActivity { lobby ->
                    val details = lobby.supportFragmentManager.findFragmentByTag("GameDetailsBottomSheet")?.view
                    shown = details?.findViewById<TextView>(R.id.gameTitle)?.let { it.text.toString() to details.findViewById<TextView>(R.id.gameProvider).text.toString() }
                }
                shown?.first?.isNotEmpty() == true
            }
            assertEquals("Baltic Gold" to "northern-lights", shown)
        }
    }

    @Test
    fun aSignedInPlayersPlayOnTheDetailsOpensTheGame() {
        // The lobby's view model runs the location check (CasinoModule.lobbyState) the Play tap asks for,
        // with the signed-in player's status.
        CashierTestWiring.registerPlayer("lobbyplay")
        KoinPlatform.getKoin().get<SessionRepository>().updateSession(true)
        val intent = LobbyActivityBase.createDeepLinkIntent(app, DeepLinkType.DEEP_LINK_CASINO, null)
        ActivityScenario.launch<LobbyActivity>(intent).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Baltic Gold").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Baltic Gold")[0].performClick()
            var play: View? = null
            compose.waitUntil(10_000) {
                scenario.onActivity { play = it.supportFragmentManager.findFragmentByTag("GameDetailsBottomSheet")?.view?.findViewById(R.id.gameStart) }
                play != null
            }
            play!!.performClick()
            // The check reads the player's status from the API; its answer comes back on the main looper.
            var started: Intent? = null
            for (i in 0 until 100) {
                started = started ?: shadowOf(app).nextStartedActivity
                if (started != null) break
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(GameActivity::class.java.name, started!!.component!!.className)
        }
    }

    private fun assertSignInAsked(lobby: LobbyActivity, after: AuthDestination) {
        val sheet = lobby.supportFragmentManager.fragments.filterIsInstance<LoginBottomSheet>().single()
        assertEquals(after, BundleCompat.getParcelable(sheet.requireArguments(), "auth_destination", AuthDestination::class.java))
    }
}
