package com.pelvevan.app.screens.mainmenu.main.bonus

import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.EnterBonusCodeEvent
import com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.EnterBonusCodeFragment
import com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.success.BonusCodeSuccessFragment
import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryFragment
import com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement.BonusManagementEvent
import com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement.BonusManagementFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BonusListItem
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.ErrorStateBinding

/**
 * Job 25, the bonus code's success screen in the main menu's graph, under App from the manifest:
 * its finish button (FragmentResultAction) goes back to the bonus list and hands it the result
 * that makes the list load the redeemed bonus.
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
        list.viewModel.onEvent(BonusManagementEvent.EnterBonusCode)
        waitFor { host.current() is EnterBonusCodeFragment }
        val code = host.current() as EnterBonusCodeFragment
        code.viewModel.onEvent(EnterBonusCodeEvent.CodeChanged("SPORT10"))
        code.viewModel.onEvent(EnterBonusCodeEvent.RedeemClicked)
        waitFor("the history after redeeming") { host.current() is BonusHistoryFragment }

        host.navController.popBackStack(R.id.bonusesFragment, false)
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
