package com.pelvevan.app.screens.mainmenu.main.bonus

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.EnterBonusCodeEvent
import com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.EnterBonusCodeFragment
import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryFragment
import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryItem
import com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement.BonusManagementEvent
import com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement.BonusManagementFragment
import com.pelvevan.domain.models.AppError
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BonusListItem
import unnamed.BonusStatus
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.openFromMenu
import unnamed.CashierTestWiring.waitFor

/**
 * Bonuses: the bonus list, a bonus code, activating and cancelling a bonus and the
 * history, through the screens in the main menu's graph, run under App from the manifest: the view
 * models and the bonus repository come from the app's own graph, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BonusJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun BonusManagementFragment.bonuses() =
        viewModel.bonusesState.value!!.items.filterIsInstance<BonusListItem.BonusItem>()

    @Test
    fun aRedeemedCodeGivesABonusThatIsActivatedCancelledAndThenInTheHistory() {
        CashierTestWiring.registerPlayer("bonusfan")
        // The signed-in menu's bonus opens the bonus list.
        val host = CashierTestWiring.signedInMenu("bonusfan")
        val list = host.openFromMenu(compose, "bonus") as BonusManagementFragment
        waitFor { list.viewModel.progressState.value == false }
        assertTrue(list.bonuses().isEmpty())
        assertTrue(list.viewModel.bonusesState.value!!.items.first() is BonusListItem.ActiveEmpty)

        // The list's header links to the bonus code (nothing on the screen led there).
        compose.onNodeWithText(list.getString(R.string.bonus_management_screens_enter_bonus_code)).performClick()
        waitFor { host.current() is EnterBonusCodeFragment }
        val code = host.current() as EnterBonusCodeFragment
        code.viewModel.onEvent(EnterBonusCodeEvent.CodeChanged("SPORT10"))
        assertEquals(true, code.viewModel.redeemEnabled.value)
        code.viewModel.onEvent(EnterBonusCodeEvent.RedeemClicked)
        waitFor("the history after redeeming") { host.current() is BonusHistoryFragment }
        // The menu's graph is popped under the history: Back leaves it, not back to the code screen.
        assertNull(host.navController.previousBackStackEntry)

        // The menu again: its bonus row lists the new bonus.
        host.navController.navigate(R.id.mainMenuMainFragment)
        val again = host.openFromMenu(compose, "bonus") as BonusManagementFragment
        waitFor("the new bonus") { again.bonuses().isNotEmpty() }
        val received = again.bonuses().single()
        assertEquals("Free bet 10 EUR", received.bonus.bonusName)
        assertTrue(received.bonus.canActivate)

        again.viewModel.onEvent(BonusManagementEvent.ActivateBonus(received))
        waitFor("the activated bonus") { again.bonuses().single().bonus.bonusStatus == BonusStatus.TO_ROLLOVER }
        val active = again.bonuses().single()
        assertFalse(active.bonus.canActivate)

        // Cancelling asks first; only the confirmation cancels.
        again.viewModel.onEvent(BonusManagementEvent.DeleteBonus(active))
        assertEquals(active.bonus, again.viewModel.selectedBonus.value)
        again.viewModel.onEvent(BonusManagementEvent.ConfirmDelete(active.bonus))
        // The confirmation closes and the list shows the bonus as no longer current.
        assertEquals(null, again.viewModel.selectedBonus.value)
        waitFor("the cancel") { again.bonuses().none { it.bonus.isActive == true } }
        again.viewModel.onEvent(BonusManagementEvent.ShowHistory)
        waitFor { host.current() is BonusHistoryFragment }
        val history = host.current() as BonusHistoryFragment
        waitFor("the history") { history.viewModel.bonusItems.value.any { it is BonusHistoryItem.Card } }
        val card = history.viewModel.bonusItems.value.filterIsInstance<BonusHistoryItem.Card>().single()
        assertEquals(BonusStatus.CANCELLED, card.entry.status)
    }

    @Test
    fun anUnknownBonusCodeIsShownAsAnErrorAndTheScreenStays() {
        CashierTestWiring.registerPlayer("typo")
        val host = CashierTestWiring.showInMainMenu(R.id.bonusCodeFragment)
        val code = host.current() as EnterBonusCodeFragment
        code.viewModel.onEvent(EnterBonusCodeEvent.CodeChanged("   "))
        assertEquals(false, code.viewModel.redeemEnabled.value)
        code.viewModel.onEvent(EnterBonusCodeEvent.CodeChanged("NOSUCHCODE"))
        code.viewModel.onEvent(EnterBonusCodeEvent.RedeemClicked)
        waitFor("the error") { code.viewModel.screenErrors.value != null }
        val error = code.viewModel.screenErrors.value as AppError.NetworkError
        assertEquals(422, error.code)
        assertEquals(10, error.dataCode)
        assertTrue(host.current() is EnterBonusCodeFragment)
    }
}
