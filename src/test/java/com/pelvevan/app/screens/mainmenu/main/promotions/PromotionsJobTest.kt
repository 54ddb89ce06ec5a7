package com.pelvevan.app.screens.mainmenu.main.promotions

import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsAction
import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsFragment
import com.pelvevan.domain.models.AppError
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.PromotionItem

/**
 * Job 26, promotions: the list, a promotion's page, joining its campaign and its leaderboard,
 * through the screens of the main menu's graph against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionsJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun openPromotion(title: String): PromotionDetailsFragment {
        val host = CashierTestWiring.showInMainMenu(R.id.promotionsFragment)
        val list = host.current() as PromotionsFragment
        waitFor("the promotions") { list.viewModel.promotionItems.value.orEmpty().any { it is PromotionItem.Item } }
        // The row the list shows.
        compose.onNodeWithText(title).performClick()
        waitFor("the promotion's page") { host.current() is PromotionDetailsFragment }
        return host.current() as PromotionDetailsFragment
    }

    @Test
    fun aPlayerJoinsARaceAndSeesItsLeaderboard() {
        CashierTestWiring.registerPlayer("racer")
        val page = openPromotion("Weekly slot race")
        waitFor("the race") { page.viewModel.promotion.value != null && page.viewModel.isLoading.value == false }
        val race = page.viewModel.promotion.value!!
        assertTrue(race.isClaimButtonVisible)
        assertTrue(page.viewModel.details.value!!.entries.isEmpty())

        page.viewModel.onAction(PromotionDetailsAction.ClaimButtonClick(race.campaignId, race.segment))
        waitFor("the claim's message") { page.viewModel.popoverMessage.value == "You have joined Weekly slot race" }
        page.viewModel.fetchDetails()
        waitFor("the leaderboard") { page.viewModel.details.value?.entries?.isNotEmpty() == true }
        val row = page.viewModel.details.value!!.entries.single()
        assertEquals(1L, row.position)
        assertEquals("racer", row.player.name)
    }

    @Test
    fun aBonusPromotionBeforeAnyDepositIsRefused() {
        CashierTestWiring.registerPlayer("eager")
        val page = openPromotion("Welcome bonus")
        waitFor("the promotion") { page.viewModel.promotion.value != null }
        val welcome = page.viewModel.promotion.value!!
        page.viewModel.onAction(PromotionDetailsAction.ClaimButtonClick(welcome.campaignId, welcome.segment))
        waitFor("the refusal") { page.viewModel.screenErrors.value != null }
        assertEquals(422, (page.viewModel.screenErrors.value as AppError.NetworkError).code)
        assertEquals("", page.viewModel.popoverMessage.value)
    }
}
