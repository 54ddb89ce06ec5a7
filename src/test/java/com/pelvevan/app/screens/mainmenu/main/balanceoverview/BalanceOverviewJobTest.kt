package com.pelvevan.app.screens.mainmenu.main.balanceoverview

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.isVisible
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationFragment
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.blocked.withdrawals.WithdrawalsBlockedFragment
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositFragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Brand
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.openFromMenu
import unnamed.CashierTestWiring.waitFor

/**
 * Balance overview: the player's balance in its parts, and deposit or withdraw from it as
 * the player's status allows, from the signed-in main menu's balance against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BalanceOverviewJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun thePaidDepositShowsInTheBalanceAndDepositLeadsToTheCashier() {
        CashierTestWiring.registerPlayer("balanced")
        CashierTestWiring.payDeposit("100")
        // The signed-in menu's balance opens the overview.
        val host = CashierTestWiring.signedInMenu("balanced")
        val overview = host.openFromMenu(compose, "balance") as BalanceOverviewFragment
        waitFor("the balance") { overview.viewModel.balanceState.value != null }
        val balance = overview.viewModel.balanceState.value!!
        assertEquals(0, BigDecimal("100").compareTo(balance.playableBalance))
        assertTrue(overview.binding.detailsLayout.isVisible)
        val shown = overview.binding.overviewPlayabale.findViewById<android.widget.TextView>(R.id.amount).text.toString()
        assertTrue(shown, shown.contains("100"))
        // Each row is titled (the layout gave the rows no titles).
        assertEquals(overview.getString(R.string.playable_balance_title),
            overview.binding.overviewPlayabale.findViewById<android.widget.TextView>(R.id.title).text.toString())

        overview.binding.buttonDeposit.performClick()
        waitFor("the deposit screen") { host.current() is DepositFragment }
    }

    @Test
    fun anUnverifiedPlayersWithdrawalIsRefusedAsBlocked() {
        CashierTestWiring.registerPlayer("unverified")
        val host = CashierTestWiring.signedInMenu("unverified")
        val overview = host.openFromMenu(compose, "balance") as BalanceOverviewFragment

        // The operator blocks withdrawals until the player is verified: the screen that says so opens.
        overview.binding.buttonWithdraw.performClick()
        waitFor("the withdrawals blocked screen") { host.current() is WithdrawalsBlockedFragment }
        // Its link opens the account verification.
        compose.onNodeWithText("Verify account").performClick()
        waitFor("the account verification") { host.current() is AccountVerificationFragment }
    }

    @Test
    fun betarabiaShowsTheComposeOverviewInPlaceOfTheDivider() {
        CashierTestWiring.registerPlayer("composed")
        CashierTestWiring.payDeposit("40")
        Brand.current = Brand.Betarabia
        val host = CashierTestWiring.signedInMenu("composed")
        val overview = host.openFromMenu(compose, "balance") as BalanceOverviewFragment
        waitFor("the balance") { overview.viewModel.balanceState.value != null }
        assertFalse(overview.binding.divider.isVisible)
        // The overview's composition runs inside the screen's ComposeView.
        assertTrue(overview.binding.balanceOverviewView.childCount > 0)
        // Its deposit button leads to the cashier as on the other brands.
        overview.binding.buttonDeposit.performClick()
        waitFor("the deposit screen") { host.current() is DepositFragment }
    }
}
