/*
 * Robolectric tests for the signed-out main menu, run through its view model: each test shows the
 * menu in a nav host, sends a row click and checks where the host ends up. Promotions navigates
 * and fills its list, while live chat stays on the menu and shows a toast.
 */
package com.pelvevan.app.screens.mainmenu.main

import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.promotions.PromotionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.MainMenuItem
import unnamed.PromotionItem

/** Signed out: the main menu's rows lead to their screens. */
@RunWith(RobolectricTestRunner::class)
class UnauthorizedMainMenuTest {

    /**
     * JUnit builds a new instance for each test, so every test starts the app afresh; stop() after
     * each test pairs with this.
     */
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun menu() = CashierTestWiring.showInMainMenu(R.id.unauthorizedMainMenuMainFragment)

    @Test
    fun aSignedOutPlayerOpensThePromotionsFromTheMenu() {
        val host = menu()
        val screen = host.current() as UnauthorizedMainMenuMainFragment
        val rows = screen.viewModel.state.value.mainMenuStructure.items
        assertTrue(MainMenuItem.PROMOTIONS in rows && MainMenuItem.RESPONSIBLE_GAMING in rows)

        screen.viewModel.onAction(UnauthorizedMainMenuAction.MenuItemClickAction(MainMenuItem.PROMOTIONS))
        // Navigation runs asynchronously, so waitFor polls the host until the promotions screen is
        // current.
        waitFor("the promotions") { host.current() is PromotionsFragment }
        val list = host.current() as PromotionsFragment
        // The list counts as loaded only once it holds at least one PromotionItem.Item.
        waitFor("the promotions list") { list.viewModel.promotionItems.value.orEmpty().any { it is PromotionItem.Item } }
    }

    @Test
    fun liveChatWithoutAChatPageSaysSoAndStaysOnTheMenu() {
        val host = menu()
        val screen = host.current() as UnauthorizedMainMenuMainFragment
        screen.viewModel.onAction(UnauthorizedMainMenuAction.MenuItemClickAction(MainMenuItem.LIVE_CHAT))
        // Running pending work first means a still-queued navigation or toast cannot make the
        // checks below pass or fail too early.
        CashierTestWiring.idle()
        assertEquals(R.id.unauthorizedMainMenuMainFragment, host.navController.currentDestination?.id)
        assertEquals(screen.getString(2132083245), ShadowToast.getTextOfLatestToast())
    }
}
