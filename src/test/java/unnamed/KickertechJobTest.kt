package unnamed

import android.app.Application
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import com.pelvevan.kickertech.screen.KickertechInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer

/**
 * The sportsbook, as the app starts (App, its Koin graph, the API stand-in): the lobby
 * opens on sports, whose page is the sportsbook's index page with the session the operator issues
 * (signed out: no token, and its login request opens the login sheet; the menu's live events switch it to its
 * live page); once the player signs in, the page is set up again with the session's token,
 * and the page's deposit request opens the lobby's cashier.
 */
@RunWith(RobolectricTestRunner::class)
class KickertechJobTest {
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
    fun theLobbysSportsPageLoadsTheSportsbookWithItsSessionToken() {
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(app)).use { scenario ->
            var page: KickertechFragment? = null
            fun bridge() = shadowOf(page!!.binding.webView).getJavascriptInterface("KickertechAndroid") as KickertechInterface?
            compose.waitUntil(10_000) {
                scenario.onActivity { page = it.supportFragmentManager.findFragmentById(R.id.lobby_page_container) as? KickertechFragment }
                page?.view != null && bridge() != null
            }
            assertEquals("https://appassets.androidplatform.net/assets/kickertech.html", shadowOf(page!!.binding.webView).lastLoadedUrl)
            val signedOut = bridge()!!
            assertEquals("", signedOut.jsGetKickertechToken())
            assertEquals("/betting", signedOut.jsGetSportPath())

            // Signed out, the page's login request opens the lobby's login sheet.
            signedOut.jsLoginRequested()
            var login: LoginBottomSheet? = null
            compose.waitUntil(10_000) {
                scenario.onActivity { login = it.supportFragmentManager.fragments.filterIsInstance<LoginBottomSheet>().firstOrNull() }
                login != null
            }
            scenario.onActivity { login!!.dismissNow() }

            // The product menu's live events switch the sportsbook to its live page, in the same page host.
            compose.onNodeWithText("Live events").performClick()
            compose.waitUntil(10_000) { page!!.currentPage == KickertechConstants.KickertechPage.Live }
            scenario.onActivity { assertSame(page, it.supportFragmentManager.findFragmentById(R.id.lobby_page_container)) }

            // The player signs up through the app's own API client (the sign-up screens are others' jobs).
            CashierTestWiring.registerPlayer("punter")
            scenario.onActivity { KoinPlatform.getKoin().get<SessionRepository>().updateSession(true) }
            compose.waitUntil(10_000) { scenario.onActivity { }; bridge() !== signedOut }
            assertTrue(bridge()!!.jsGetKickertechToken().matches(Regex("[0-9a-f]{32}")))
            assertTrue(bridge()!!.jsGetPlayerId().isNotEmpty())

            // The page's deposit request goes through the fragment to the lobby, which opens the cashier.
            bridge()!!.jsOpenDepositRequested()
            var sheet = false
            compose.waitUntil(10_000) {
                scenario.onActivity { sheet = it.supportFragmentManager.fragments.any { f -> f is MainMenuBottomSheet } }
                sheet
            }
        }
    }

    /** A sport push's path (a live event's) selects live sports and goes on to the sportsbook's page, kept until it has loaded. */
    @Test
    fun aSportPushOpensItsPathInTheSportsbook() {
        val intent = LobbyActivity.LobbyIntents.createIntent(app).putExtra(LobbyActivityBase.EXTRA_SPORT_REDIRECT_NOTIFICATION, "/event-live/42")
        ActivityScenario.launch<LobbyActivity>(intent).use { scenario ->
            var page: KickertechFragment? = null
            compose.waitUntil(10_000) {
                scenario.onActivity { page = it.supportFragmentManager.findFragmentById(R.id.lobby_page_container) as? KickertechFragment }
                page?.view != null && page!!.viewModel.pendingPath == "/event-live/42"
            }
            scenario.onActivity { assertEquals(NavigationPage.LiveSports, it.page.value) }
        }
    }

    /**
     * The lobby on sports, ended by the system in the background and restored in a new process
     * (its saved state, fresh view models and statics): the restored sportsbook's login request
     * still opens the login sheet.
     */
    @Test
    fun theSportsbookRestoredInANewProcessStillReachesTheLobby() {
        val intent = LobbyActivity.LobbyIntents.createIntent(app)
        fun bridge(lobby: LobbyActivity) = (lobby.supportFragmentManager.findFragmentById(R.id.lobby_page_container) as? KickertechFragment)
            ?.takeIf { it.view != null }?.let { shadowOf(it.binding.webView).getJavascriptInterface("KickertechAndroid") as KickertechInterface? }
        val before = Robolectric.buildActivity(LobbyActivity::class.java, intent).setup()
        CashierTestWiring.waitFor("the sportsbook") { bridge(before.get()) != null }
        val saved = Bundle()
        before.saveInstanceState(saved).pause().stop().destroy()
        KickertechConstants.navigationHandler = KickertechConstants.NavigationHandler { }
        val after = Robolectric.buildActivity(LobbyActivity::class.java, intent).setup(saved)
        CashierTestWiring.waitFor("the restored sportsbook") { bridge(after.get()) != null }
        bridge(after.get())!!.jsLoginRequested()
        CashierTestWiring.waitFor("the login sheet") { after.get().supportFragmentManager.fragments.any { it is LoginBottomSheet } }
        after.pause().stop().destroy()
    }
}
