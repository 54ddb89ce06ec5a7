/*
 * Exercises the promotions list and a promotion's page, mostly through their view models.
 * `openPromotion` registers and signs in a player, opens the menu's Promotions row, waits for a
 * real item, and optionally checks a picture before emptying Coil's memory cache. It then taps the
 * title and returns the page fragment. The navigation tests instead open a real `LobbyActivity`
 * with its menu sheet, push a navigation event into the list's view model, and watch the fragment
 * managers for the resulting screen.
 */
package com.pelvevan.app.screens.mainmenu.main.promotions

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsAction
import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsFragment
import com.pelvevan.domain.models.AppError
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositFragment
import com.pelvevan.app.R
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import coil.Coil
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AuthBottomSheet
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.openFromMenu
import unnamed.CashierTestWiring.waitFor
import unnamed.MainMenuItem
import unnamed.PromotionItem
import unnamed.SessionRepository

/**
 * Promotions: the list and a promotion's page from the menu's Promotions row, with their
 * pictures, joining its campaign and its leaderboard, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionsJobTest {
    /**
     * An empty rule sets no content itself; it finds the Compose content that the app's fragments
     * set, so the screens can be queried and clicked by text.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        // JUnit makes a new instance for each test, so the app starts fresh before every test, and
        // `stop` tears it down afterwards.
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /**
     * [login], registered, opens the menu's Promotions row and [title]'s page from the list; the
     * list draws [picture] first, and the page's own load of it is left to check.
     */
    private fun openPromotion(login: String, title: String, picture: String? = null): PromotionDetailsFragment {
        CashierTestWiring.registerPlayer(login)
        val host = CashierTestWiring.signedInMenu(login)
        val list = host.openFromMenu(compose, MainMenuItem.PROMOTIONS.name) as PromotionsFragment
        // `orEmpty` covers the value before the first load. The wait needs an actual `Item` and
        // not just any entry, because the title tap below fails on a list that isn't drawn yet.
        waitFor("the promotions") { list.viewModel.promotionItems.value.orEmpty().any { it is PromotionItem.Item } }
        picture?.let {
            // The picture is checked while the list shows it. Clearing the memory cache afterwards
            // forces the page to fetch the picture again.
            CashierTestWiring.assertPictureShown(compose, it)
            // Out of the cache again, so the page shows it only by loading it itself.
            Coil.imageLoader(list.requireContext()).memoryCache!!.clear()
        }
        // The row the list shows.
        compose.onNodeWithText(title).performClick()
        // Navigation to the page happens asynchronously after the click, so the host's current
        // screen is polled rather than read at once.
        waitFor("the promotion's page") { host.current() is PromotionDetailsFragment }
        return host.current() as PromotionDetailsFragment
    }

    @Test
    fun aPlayerJoinsARaceAndSeesItsLeaderboard() {
        val page = openPromotion("racer", "Weekly slot race")
        // Waiting for loading to finish as well keeps the claim-button flag and the details from
        // being read mid-load.
        waitFor("the race") { page.viewModel.promotion.value != null && page.viewModel.isLoading.value == false }
        val race = page.viewModel.promotion.value!!
        assertTrue(race.isClaimButtonVisible)
        // Before joining, the new player's leaderboard has no entries.
        assertTrue(page.viewModel.details.value!!.entries.isEmpty())

        // The claim carries the campaign id and segment of the loaded promotion, as the page's
        // button would send them.
        page.viewModel.onAction(PromotionDetailsAction.ClaimButtonClick(race.campaignId, race.segment))
        waitFor("the claim's message") { page.viewModel.popoverMessage.value == "You have joined Weekly slot race" }
        // The details are reloaded explicitly after the claim, and the test waits for the new
        // entries.
        page.viewModel.fetchDetails()
        waitFor("the leaderboard") { page.viewModel.details.value?.entries?.isNotEmpty() == true }
        // `single()` fails unless the joined player is the only entry, so rank 1 also shows that
        // no one else is listed.
        val row = page.viewModel.details.value!!.entries.single()
        assertEquals(1L, row.position)
        assertEquals("racer", row.player.name)
    }

    @Test
    fun theWelcomeBonusShowsItsPictureAndIsRefusedBeforeAnyDeposit() {
        val page = openPromotion("eager", "Welcome bonus", "images/promotions/welcome.png")
        waitFor("the promotion") { page.viewModel.promotion.value != null }
        CashierTestWiring.assertPictureShown(compose, "images/promotions/welcome.png")
        val welcome = page.viewModel.promotion.value!!
        page.viewModel.onAction(PromotionDetailsAction.ClaimButtonClick(welcome.campaignId, welcome.segment))
        waitFor("the refusal") { page.viewModel.screenErrors.value != null }
        // The cast fails the test if the error is any other `AppError` kind; status 422 is the
        // refusal before a deposit.
        assertEquals(422, (page.viewModel.screenErrors.value as AppError.NetworkError).code)
        // No joined message is set when the claim is refused.
        assertEquals("", page.viewModel.popoverMessage.value)
    }

    @Test
    fun theDepositActionOpensTheDeposit() {
        CashierTestWiring.registerPlayer("promodepositor")
        // Marks the session open, as sign-in does, so the deposit action is handled for a
        // signed-in player.
        CashierTestWiring.app<SessionRepository>().updateSession(true)
        val lobby = sendFromPromotionsInLobby(PromotionsViewModel.Navigation.DepositAction)
        waitFor("the deposit") { menuScreens(lobby).any { it is DepositFragment } }
    }

    @Test
    fun theRegisterActionOpensTheRegistration() {
        // No player is registered here, so the register action is expected to open the auth sheet
        // at its registration destination.
        val lobby = sendFromPromotionsInLobby(PromotionsViewModel.Navigation.RegisterAction)
        waitFor("the registration") {
            lobby.supportFragmentManager.fragments.filterIsInstance<AuthBottomSheet>()
                .any { it.getNavHostFragment()?.navController?.currentDestination?.id == R.id.authRegisterFragment }
        }
    }

    /** The screens shown in [lobby]'s menu sheet. */
    private fun menuScreens(lobby: LobbyActivity) = lobby.supportFragmentManager.fragments.filterIsInstance<MainMenuBottomSheet>()
        .mapNotNull { it.getNavHostFragment()?.childFragmentManager?.primaryNavigationFragment }

    /** Opens the promotions in a real lobby's menu sheet and sends [action] from the list. */
    private fun sendFromPromotionsInLobby(action: PromotionsViewModel.Navigation): LobbyActivity {
        // A real lobby is used so the menu sheet and the auth sheet land in its own fragment
        // manager.
        val lobby = CashierTestWiring.open(LobbyActivity::class.java)
        MainMenuBottomSheet.Launcher.showSheet(lobby.supportFragmentManager, MainMenuBottomSheet.StartDestination.Promotions(null))
        waitFor("the promotions") { menuScreens(lobby).any { it is PromotionsFragment } }
        // Setting the event's value directly is the same as the list raising it. `first()` takes
        // the first promotions screen found in the sheet.
        menuScreens(lobby).filterIsInstance<PromotionsFragment>().first().viewModel.navigationEvents.value = action
        return lobby
    }
}
