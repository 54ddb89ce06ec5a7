package unnamed

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.betgames.screen.BetGamesInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer

/**
 * The BetGames live games, started as the app starts (App, its Koin graph, the API
 * stand-in): the lobby's product menu selects them, the lobby's page shows their page with the
 * session launched with the operator (signed out: demo play, no token; signed in: real play with the
 * operator's token) and its bridge hands the page the game client's address.
 */
@RunWith(RobolectricTestRunner::class)
class BetGamesJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        ApiServer.start()
    }

    @After
    fun stop() {
        stopKoin()
        // The player a test made goes with the stand-in.
        ApiServer.stop()
    }

    @Test
    fun theProductMenuOpensTheBetGamesPageWithADemoSession() {
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(app)).use { scenario ->
            compose.waitForIdle()
            scenario.onActivity { it.viewModel.onAction(BottomMenuAction.Navigate(NavigationTarget.BetGames)) }
            var page: BetGamesFragment? = null
            compose.waitUntil(10_000) {
                scenario.onActivity { page = it.supportFragmentManager.findFragmentById(R.id.lobby_page_container) as? BetGamesFragment }
                page?.view != null && shadowOf(page!!.binding.webView).lastLoadDataWithBaseURL != null
            }
            val webView = shadowOf(page!!.binding.webView)
            assertEquals(BetGamesSdk.CLIENT_URL, webView.lastLoadDataWithBaseURL.baseUrl)
            assertTrue(webView.lastLoadDataWithBaseURL.data.contains("BetGamesAndroid"))
            val bridge = webView.getJavascriptInterface("BetGamesAndroid") as BetGamesInterface
            assertEquals(ApiServer.baseUrl() + "betgames/client", bridge.jsGetClientUrl())
            assertEquals("", bridge.jsGetPartnerToken())

            // The menu's search, over a page that has none, leaves the page as it is.
            scenario.onActivity { it.viewModel.onAction(BottomMenuAction.Navigate(NavigationTarget.Search)) }
            compose.waitForIdle()
            scenario.onActivity { assertTrue(it.supportFragmentManager.findFragmentById(R.id.lobby_page_container) === page) }
        }
    }

    /** Signed in, the product menu's BetGames TV opens real play with the token the operator issues for the player. */
    @Test
    fun aSignedInPlayerGetsRealPlayWithTheOperatorsToken() {
        CashierTestWiring.registerPlayer("livebettor")
        KoinPlatform.getKoin().get<SessionRepository>().updateSession(true)
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(app)).use { scenario ->
            compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("More").assertExists() }.isSuccess }
            compose.onNodeWithText("More").performClick()
            compose.onNodeWithText("BetGames TV").performClick()
            var page: BetGamesFragment? = null
            compose.waitUntil(10_000) {
                scenario.onActivity { page = it.supportFragmentManager.findFragmentById(R.id.lobby_page_container) as? BetGamesFragment }
                page?.view != null && shadowOf(page!!.binding.webView).lastLoadDataWithBaseURL != null
            }
            val bridge = shadowOf(page!!.binding.webView).getJavascriptInterface("BetGamesAndroid") as BetGamesInterface
            assertTrue(bridge.jsGetPartnerToken().matches(Regex("[0-9a-f]{32}")))
        }
    }
}
