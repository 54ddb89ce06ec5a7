package com.pelvevan.app.screens.lobby

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import androidx.lifecycle.Lifecycle
import com.pelvevan.app.App
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.pelvevan.casino.ui.screens.game.GameActivity
import stubs.api.ApiServer
import com.pelvevan.app.screens.mainmenu.main.balanceoverview.AccountBalanceOverviewState.BalancesState.Ready
import android.view.View
import org.junit.Assert.assertTrue
import unnamed.AccountRepository
import unnamed.AccountRepositoryImpl
import unnamed.AuthApi
import unnamed.FetchPolicy
import unnamed.CashierTestWiring
import unnamed.CasinoModule
import unnamed.ExclusionReason
import unnamed.DeepLinkType
import unnamed.HomeViewModel
import unnamed.SessionRepository
import unnamed.LobbyActivityBase
import unnamed.LobbyContentEvent
import unnamed.NavigationPage

/**
 * The lobby shell, started as the app starts it (App from the manifest, its Koin graph,
 * the API stand-in): the toolbar and bottom product menu show, a deep link's extra selects its
 * page, and an unknown deep link kind is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class LobbyJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        ApiServer.start()
    }

    /** App started Koin for this test's application; the next test's App starts it anew. */
    @After
    fun stop() = stopKoin()

    @Test
    fun lobbyShowsToolbarAndBottomMenuAndTakesTheDeepLinksPage() {
        val intent = LobbyActivityBase.createDeepLinkIntent(app, DeepLinkType.DEEP_LINK_LIVE_CASINO, null)
        ActivityScenario.launch<LobbyActivity>(intent).use { scenario ->
            compose.waitForIdle()
            // Shown on screen, under the toolbar (which leaves it room), not only composed.
            compose.onNodeWithText("Home", useUnmergedTree = true).assertIsDisplayed()
            scenario.onActivity { lobby ->
                assertEquals(NavigationPage.LiveCasino, lobby.page.value)
                // The extras are taken once.
                assertNull(lobby.intent.getStringExtra(LobbyActivityBase.EXTRA_DEEP_LINK_DATA))
            }
        }
    }

    /** A deep link whose page opens in a sheet opens it at the lobby's start too (read in onCreate, shown once started). */
    @Test
    fun aPromotionsDeepLinkOpensThePromotionsSheetAtTheLobbysStart() {
        val intent = LobbyActivityBase.createDeepLinkIntent(app, DeepLinkType.DEEP_LINK_PROMO, null)
        ActivityScenario.launch<LobbyActivity>(intent).use { scenario ->
            var sheet: MainMenuBottomSheet? = null
            CashierTestWiring.waitFor("the promotions sheet") {
                scenario.onActivity { lobby -> sheet = lobby.supportFragmentManager.fragments.filterIsInstance<MainMenuBottomSheet>().firstOrNull() }
                sheet != null
            }
        }
    }

    /** A bet result push's extra opens the main menu's transaction history (the sign-in sheet has no such page). */
    @Test
    fun aBetHistoryPushOpensTheTransactionHistory() =
        pushOpensMenuPage("bets", "BET_HISTORY_NOTIFICATION", R.id.destinationTransactionHistory)

    /** A withdrawal push's extra reaches the main menu's withdrawal screen through the lobby's screen events. */
    @Test
    fun aWithdrawalPushOpensTheWithdrawalScreen() =
        pushOpensMenuPage("payout", "WITHDRAWAL_CODE", R.id.withdrawalFragment)

    /** A signed-in player's lobby, started with a push's [extra], shows the main menu sheet at [page]. */
    private fun pushOpensMenuPage(login: String, extra: String, page: Int) {
        CashierTestWiring.registerPlayer(login)
        CashierTestWiring.app<SessionRepository>().updateSession(true)
        val intent = LobbyActivity.LobbyIntents.createIntent(app).putExtra(extra, true)
        ActivityScenario.launch<LobbyActivity>(intent).use { scenario ->
            var shown: Int? = null
            CashierTestWiring.waitFor("the menu page") {
                scenario.onActivity { lobby ->
                    val sheet = lobby.supportFragmentManager.fragments.filterIsInstance<MainMenuBottomSheet>().firstOrNull()
                    shown = sheet?.getNavHostFragment()?.navController?.currentDestination?.id
                }
                shown == page
            }
        }
    }

    /** The pending deposit's link opens the deposit sheet once. */
    @Test
    fun aPendingDepositLinkOpensOneDepositSheet() {
        val intent = LobbyActivity.LobbyIntents.createIntent(app).putExtra("PENDING_DEPOSIT_CODE", "https://app.pelvevan.test/deposit/pending")
        ActivityScenario.launch<LobbyActivity>(intent).use { scenario ->
            var sheets = emptyList<MainMenuBottomSheet>()
            CashierTestWiring.waitFor("the deposit sheet") {
                scenario.onActivity { sheets = it.supportFragmentManager.fragments.filterIsInstance<MainMenuBottomSheet>() }
                sheets.isNotEmpty()
            }
            Thread.sleep(300)
            CashierTestWiring.idle()
            scenario.onActivity { assertEquals(1, it.supportFragmentManager.fragments.filterIsInstance<MainMenuBottomSheet>().size) }
        }
    }

    /**
     * A game's Play by a player the validator sends to GeoComply (a new player, asked for KBA) who has
     * not finished the login: GeoComply's stand-in refuses its licence, so the lobby opens the location check's
     * failure sheet and not the game. The status answer has no finished-login mark (the mapper sets it), so the
     * test marks the stored status the check reads.
     */
    @Test
    fun aPlayThatGeoComplyRefusesOpensTheLocationCheckSheetNotTheGame() {
        CashierTestWiring.registerPlayer("geocheck")
        CashierTestWiring.app<SessionRepository>().updateSession(true)
        val account = CashierTestWiring.app<AccountRepository>() as AccountRepositoryImpl
        val intent = LobbyActivityBase.createDeepLinkIntent(app, DeepLinkType.DEEP_LINK_CASINO, null)
        ActivityScenario.launch<LobbyActivity>(intent).use { scenario ->
            // The "new" category's page, whose first card is the game.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("new").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("new")[0].performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Home category all").fetchSemanticsNodes().isEmpty() }
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Baltic Gold").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithContentDescription("Baltic Gold")[0].performClick()
            var play: View? = null
            CashierTestWiring.waitFor("the game's Play") {
                scenario.onActivity { play = it.supportFragmentManager.findFragmentByTag("GameDetailsBottomSheet")?.view?.findViewById(R.id.gameStart) }
                play != null
            }
            runBlocking {
                account.userStatusRepository.setCached(account.getUserStatus(FetchPolicy.REMOTE).first().copy(isUserFinishedLogin = false))
            }
            play!!.performClick()
            var sheetShown = false
            CashierTestWiring.waitFor("the location check's sheet") {
                scenario.onActivity { sheetShown = it.supportFragmentManager.findFragmentByTag("GeoComplyLocationCheckFailedBottomSheet") != null }
                sheetShown
            }
            assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == GameActivity::class.java.name })
        }
    }

    /** The casino page's promotion redirect, on its channel as the page sends it, opens that promotion's page in the main menu. */
    @Test
    fun theCasinosPromotionRedirectOpensThePromotionsPage() {
        val intent = LobbyActivityBase.createDeepLinkIntent(app, DeepLinkType.DEEP_LINK_CASINO, null)
        ActivityScenario.launch<LobbyActivity>(intent).use { scenario ->
            CashierTestWiring.waitFor("the casino page") {
                var shown = false
                scenario.onActivity { shown = CasinoModule.casinoFragment?.activity === it }
                shown
            }
            CasinoModule.EVENT_CHANNEL.trySend(CasinoModule.RedirectDestination.RedirectToPromotionDetails("weekly-race"))
            var page: Pair<Int, String?>? = null
            CashierTestWiring.waitFor("the promotion's page") {
                scenario.onActivity { lobby ->
                    val sheet = lobby.supportFragmentManager.fragments.filterIsInstance<MainMenuBottomSheet>().firstOrNull()
                    page = sheet?.getNavHostFragment()?.navController?.currentBackStackEntry?.let { it.destination.id to it.arguments?.getString("slug") }
                }
                page != null
            }
            assertEquals(R.id.destinationPromotionDetailsV2 to "weekly-race", page)
        }
    }

    /** The toolbar's account balance button opens the main menu (signed out, its signed-out menu). */
    @Test
    fun theToolbarsAccountButtonOpensTheMainMenu() {
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(app)).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Account balance").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Account balance").performClick()
            var sheet: MainMenuBottomSheet? = null
            CashierTestWiring.waitFor("the main menu") {
                scenario.onActivity { lobby -> sheet = lobby.supportFragmentManager.fragments.filterIsInstance<MainMenuBottomSheet>().firstOrNull() }
                sheet != null
            }
        }
    }

    @Test
    fun anUnknownDeepLinkKindLeavesTheLobbyAsItIs() {
        val intent = LobbyActivity.LobbyIntents.createIntent(app)
            .putExtra("DEEP_LINK_PATH", "NO_SUCH_KIND")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ActivityScenario.launch<LobbyActivity>(intent).use { scenario ->
            scenario.onActivity { lobby ->
                assertEquals(NavigationPage.Sports, lobby.page.value)
                assertEquals(LobbyContentEvent.Home, lobby.content.value)
                assertNull(lobby.intent.getStringExtra("DEEP_LINK_PATH"))
            }
        }
    }

    @Test
    fun aSignedInPlayersLobbyLoadsTheBalanceAtStart() {
        CashierTestWiring.registerPlayer("lobby")
        CashierTestWiring.payDeposit("25")
        CashierTestWiring.app<SessionRepository>().updateSession(true)
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(app)).use { scenario ->
            var lobby: HomeViewModel? = null
            scenario.onActivity { lobby = it.viewModel }
            CashierTestWiring.waitFor("the balance") { lobby!!.toolbarStateFlow.value.walletBalances is Ready }
            assertEquals("$25.00", (lobby!!.toolbarStateFlow.value.walletBalances as Ready).total.total)
        }
    }

    /** The server ended the session; the lobby's next fetch meets 401, which ends it in the app too. */
    @Test
    fun aSessionTheServerEndedIsEndedWhenTheLobbyComesBack() {
        CashierTestWiring.registerPlayer("ended")
        CashierTestWiring.app<SessionRepository>().updateSession(true)
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(app)).use { scenario ->
            runBlocking { CashierTestWiring.app<AuthApi>().logout() }
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            val sessionState = (app as App).dataProvider.getData()
            CashierTestWiring.waitFor("the session's end") { sessionState.value == ExclusionReason.SESSION_ENDED }
            CashierTestWiring.waitFor("the lobby marked for a reload") { (app as App).refreshLobbyOnResume }
        }
    }
}
