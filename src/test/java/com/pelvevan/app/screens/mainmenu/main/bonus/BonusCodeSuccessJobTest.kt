package com.pelvevan.app.screens.mainmenu.main.bonus

import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.success.BonusCodeSuccessFragment
import com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement.BonusManagementFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BonusCodeInteractor
import unnamed.BonusListItem
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.ErrorStateBinding

/**
 * The bonus code's success screen in the main menu's graph (no control opens it), under App
 * from the manifest: its finish button (FragmentResultAction) goes back to the bonus list and hands
 * it the result that makes the list load the redeemed bonus.
 */
@RunWith(RobolectricTestRunner::class)
class BonusCodeSuccessJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun finishingTheSuccessScreenShowsTheRedeemedBonusInTheList() {
        CashierTestWiring.registerPlayer("codefinish")
        val host = CashierTestWiring.showInMainMenu(R.id.bonusesFragment)
        val list = host.current() as BonusManagementFragment
        waitFor { list.viewModel.progressState.value == false }
        // A code redeemed while the list shows (the bonus code screen goes on to the history instead).
        runBlocking { CashierTestWiring.app<BonusCodeInteractor>().redeemBonusCode("SPORT10") }
        host.navController.navigate(R.id.bonusCodeSuccessFragment)
        waitFor { host.current() is BonusCodeSuccessFragment }
        val success = host.current() as BonusCodeSuccessFragment
        (success.getBinding() as ErrorStateBinding).errorButton.performClick()

        waitFor("the list again") { host.current() is BonusManagementFragment }
        val again = host.current() as BonusManagementFragment
        waitFor("the new bonus") { again.viewModel.bonusesState.value!!.items.any { it is BonusListItem.BonusItem } }
        val bonus = again.viewModel.bonusesState.value!!.items.filterIsInstance<BonusListItem.BonusItem>().single()
        assertEquals("Free bet 10 EUR", bonus.bonus.bonusName)
    }
}
