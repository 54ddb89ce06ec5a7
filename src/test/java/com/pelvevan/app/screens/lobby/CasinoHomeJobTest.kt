package com.pelvevan.app.screens.lobby

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.core.os.BundleCompat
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
import org.robolectric.shadows.ShadowDialog
import com.pelvevan.app.screens.auth.login.LoginFragment
import com.pelvevan.app.screens.mainmenu.main.kba.KbaQuestionFragment
import com.pelvevan.casino.ui.screens.game.GameActivity
import stubs.api.ApiServer
import unnamed.AuthDestination
import unnamed.BetGamesFragment
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.waitFor
import unnamed.KbaAnswersItem
import unnamed.KbaBottomSheetFragment
import unnamed.LocationCheckResult
import unnamed.LoginBottomSheet
import unnamed.R
import unnamed.SearchCasinoBottomSheet
import unnamed.SessionRepository

/**
 * The casino home page, reached as a player reaches it (App, its Koin graph, the API
 * stand-in; the lobby's product menu, More → Casino): the operator's banners, its categories with
 * their game cards and its providers; the cards' and the game of the week's pictures; a card's
 * favourite, a provider, a banner's action and a category's "see all"; a signed-out player's tap on
 * a game or the favourites asks for the sign-in, a signed-in player's tap opens the game's details,
 * and its Play opens the game. Signing in over the open page (the sign-in's steps and identity
 * questions gone through) gives its cards their favourites, opens the details of the game tapped
 * signed out, and leaves no progress window.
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

    /** The lobby, its product menu's More → Casino, and the page's first game cards. */
    private fun openCasino(signedIn: Boolean = false): ActivityScenario<LobbyActivity> {
        if (signedIn) {
            CashierTestWiring.registerPlayer("casinofan")
            KoinPlatform.getKoin().get<SessionRepository>().updateSession(true)
        }
        val scenario = ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(app))
        compose.waitUntil(10_000) { compose.onAllNodesWithText("More").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("Casino").performClick()
        waitForCard("Fruit Garden")
        return scenario
    }

    private fun waitForCard(name: String, count: Int = 1) =
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(name).fetchSemanticsNodes().size >= count }

    /** The page's list, scrolled to the node [matcher] finds, or to the row of games or names that holds it. */
    private fun scrollTo(matcher: SemanticsMatcher) {
        compose.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
            .performScrollToNode(matcher or (hasScrollToIndexAction() and hasAnyDescendant(matcher)))
    }

    /** The first card of the game [name], its row scrolled into view and the row to it. */
    private fun card(name: String): SemanticsNodeInteraction {
        scrollTo(hasContentDescription(name))
        return compose.onAllNodesWithContentDescription(name)[0].performScrollTo()
    }

    private fun favouriteOf(name: String): SemanticsNodeInteraction =
        card(name).onChildren().filterToOne(hasTestTag("CasinoHomeScreen_FavoriteButton"))

    /**
     * [login], registered and signed out, signs in on the login sheet the page opened, goes back out
     * of the steps the sign-in goes on to, and answers the identity questions it brings up right.
     */
    private fun signIn(scenario: ActivityScenario<LobbyActivity>, login: String) {
        var sheet: LoginBottomSheet? = null
        fun screen() = sheet?.getNavHostFragment()?.childFragmentManager?.primaryNavigationFragment
        waitFor("the login screen") {
            scenario.onActivity { sheet = it.supportFragmentManager.fragments.filterIsInstance<LoginBottomSheet>().firstOrNull() }
            screen()?.view != null
        }
        val form = screen() as LoginFragment
        form.viewModel.handleLocationResult(LocationCheckResult.Valid)
        form.binding.emailInput.editText.setText(login)
        form.binding.passwordInput.editText.setText("secret123")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        form.binding.loginButton.performClick()
        waitFor("the sign-in") { KoinPlatform.getKoin().get<SessionRepository>().sessionActive.value && (!sheet!!.isAdded || screen() !is LoginFragment) }
        while (sheet!!.isAdded) {
            val step = screen()
            sheet!!.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            waitFor("a step back") { !sheet!!.isAdded || screen() !== step }
        }
        var questions: KbaQuestionFragment? = null
        waitFor("the identity questions") {
            scenario.onActivity { lobby ->
                questions = (lobby.supportFragmentManager.findFragmentByTag("KbaBottomSheet") as KbaBottomSheetFragment?)
                    ?.getNavHostFragment()?.childFragmentManager?.primaryNavigationFragment as? KbaQuestionFragment
            }
            questions?.viewModel?.questions?.value?.size == 3
        }
        questions!!.viewModel.questions.value!!.forEach { q ->
            questions!!.viewModel.updateKbaAnswerList(KbaAnswersItem(q.id, q.answers.first { it.text in setOf("1990", "Vilnius", "42") }.id))
        }
        questions!!.binding.submitButton.performClick()
        waitFor("the questions answered") {
            var open = true
            scenario.onActivity { open = it.supportFragmentManager.findFragmentByTag("KbaBottomSheet") != null }
            !open
        }
    }

    /** The global progress windows (a dialog holding the loader's ProgressBar) still shown. */
    private fun progressWindows() = ShadowDialog.getShownDialogs()
        .filter { it.isShowing && it.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) is ProgressBar }

    @Test
    fun thePageShowsTheBannersTheCategoriesGameCardsAndTheProviders() {
        openCasino().use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Live games on BetGames").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("popular")[0].assertExists()
            // Each category's cards, the game of the week after the first, the providers last.
            scrollTo(hasContentDescription("Classic Blackjack"))
            scrollTo(hasText("Game of the week"))
            scrollTo(hasText("Northern Lights Games"))
            compose.onNodeWithText("Amber Live").assertExists()
            // The live casino's categories are the live casino page's.
            assertEquals(0, compose.onAllNodesWithText("live-roulette").fetchSemanticsNodes().size)
            // Signed out, a card shows no favourite, and its tap asks for the sign-in that opens the game.
            assertEquals(0, compose.onAllNodes(hasTestTag("CasinoHomeScreen_FavoriteButton")).fetchSemanticsNodes().size)
            card("Fruit Garden").performClick()
            compose.waitForIdle()
            scenario.onActivity { lobby -> assertSignInAsked(lobby, AuthDestination.Game(101)) }
        }
    }

    @Test
    fun theCardsAndTheGameOfTheWeekShowTheirPictures() {
        openCasino().use {
            scrollTo(hasText("Game of the week"))
            // A card's and the game of the week's.
            CashierTestWiring.assertPictureShown(compose, "images/games/fruit-garden.png")
            CashierTestWiring.assertPictureShown(compose, "images/banners/gotw-app.png")
        }
    }

    @Test
    fun aSignedOutPlayersFavouritesAskForTheSignInFirst() {
        openCasino().use { scenario ->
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
    fun aCardsFavouritePutsTheGameInFavouritesAndASecondTapTakesItOut() {
        openCasino(signedIn = true).use {
            compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("CasinoHomeScreen_FavoriteButton")).fetchSemanticsNodes().isNotEmpty() }
            favouriteOf("Fruit Garden").performClick()
            scrollTo(hasText("Favourites"))
            compose.onAllNodesWithText("Favourites")[1].performClick()
            // The favourites show the game alone.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Home category all").fetchSemanticsNodes().isEmpty() }
            waitForCard("Fruit Garden")
            assertEquals(0, compose.onAllNodesWithContentDescription("Baltic Gold").fetchSemanticsNodes().size)
            favouriteOf("Fruit Garden").performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Fruit Garden").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun aProviderOpensTheSearchForThatProvider() {
        openCasino().use { scenario ->
            scrollTo(hasText("Amber Live"))
            compose.onNodeWithText("Amber Live").performScrollTo().performClick()
            compose.waitForIdle()
            var providerId: Long? = null
            scenario.onActivity { lobby ->
                val sheet = lobby.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                    .filterIsInstance<SearchCasinoBottomSheet>().single()
                providerId = sheet.requireArguments().getLong("providerId")
            }
            assertEquals(2L, providerId)
        }
    }

    @Test
    fun theBetGamesBannerOpensBetGames() {
        openCasino().use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Live games on BetGames").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Live games on BetGames").performClick()
            var page: Any? = null
            compose.waitUntil(10_000) {
                scenario.onActivity { page = it.supportFragmentManager.findFragmentById(R.id.lobby_page_container) }
                page is BetGamesFragment
            }
        }
    }

    @Test
    fun aCategorysSeeAllOpensTheCategory() {
        openCasino().use {
            // The first category's, "popular": its four games in rows of three, no other category's row, no banners.
            compose.onAllNodesWithText("Home category all")[0].performScrollTo().performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Home category all").fetchSemanticsNodes().isEmpty() }
            waitForCard("Classic Blackjack")
            waitForCard("Lucky Sevens")
            assertEquals(1, compose.onAllNodesWithContentDescription("Lucky Sevens").fetchSemanticsNodes().size)
            assertEquals(1, compose.onAllNodesWithContentDescription("Baltic Gold").fetchSemanticsNodes().size)
            assertEquals(0, compose.onAllNodesWithText("Live games on BetGames").fetchSemanticsNodes().size)
        }
    }

    @Test
    fun aSignedInPlayersTapOpensTheGamesDetailsAndItsPlayTheGame() {
        // The lobby's view model runs the location check (CasinoModule.lobbyState) the Play tap asks for,
        // with the signed-in player's status.
        openCasino(signedIn = true).use { scenario ->
            waitForCard("Baltic Gold")
            card("Baltic Gold").performClick()
            var shown: Pair<String, String>? = null
            var play: View? = null
            compose.waitUntil(10_000) {
                scenario.onActivity { lobby ->
                    val details = lobby.supportFragmentManager.findFragmentByTag("GameDetailsBottomSheet")?.view
                    shown = details?.findViewById<TextView>(R.id.gameTitle)?.let { it.text.toString() to details.findViewById<TextView>(R.id.gameProvider).text.toString() }
                    play = details?.findViewById(R.id.gameStart)
                }
                shown?.first?.isNotEmpty() == true
            }
            assertEquals("Baltic Gold" to "northern-lights", shown)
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

    @Test
    fun signingInOverTheOpenPageShowsTheCardsFavourites() {
        CashierTestWiring.registerPlayer("latecomer")
        openCasino().use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Favourites").fetchSemanticsNodes().size == 2 }
            compose.onAllNodesWithText("Favourites")[1].performClick()
            signIn(scenario, "latecomer")
            // The page stays on the lobby's sections, its cards now with their favourites.
            waitFor("the favourites") { compose.onAllNodes(hasTestTag("CasinoHomeScreen_FavoriteButton")).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("popular")[0].assertExists()
        }
    }

    @Test
    fun aGameTappedSignedOutOpensItsDetailsAfterTheSignIn() {
        CashierTestWiring.registerPlayer("blackjacker")
        openCasino().use { scenario ->
            card("Classic Blackjack").performClick()
            signIn(scenario, "blackjacker")
            var shown: String? = null
            waitFor("the game's details") {
                scenario.onActivity { lobby ->
                    shown = lobby.supportFragmentManager.findFragmentByTag("GameDetailsBottomSheet")?.view
                        ?.findViewById<TextView>(R.id.gameTitle)?.text?.toString()
                }
                shown?.isNotEmpty() == true
            }
            assertEquals("Classic Blackjack", shown)
            // The sign-in's steps and the identity questions leave no progress window over the lobby.
            assertEquals(0, progressWindows().size)
        }
    }

    private fun assertSignInAsked(lobby: LobbyActivity, after: AuthDestination) {
        val sheet = lobby.supportFragmentManager.fragments.filterIsInstance<LoginBottomSheet>().single()
        assertEquals(after, BundleCompat.getParcelable(sheet.requireArguments(), "auth_destination", AuthDestination::class.java))
    }
}
