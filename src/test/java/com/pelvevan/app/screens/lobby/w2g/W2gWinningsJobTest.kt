/*
 * Opens the W-2G sheet inside a plain FragmentActivity for a prize of 1500 and drives its claim
 * screen through its two checkboxes, its claim button and its success screen, then back. Each
 * screen is reached through two nested primary navigation fragments: the sheet's nav host, then
 * that host's current destination. CashierTestWiring.idle is called after each change, before the
 * assertion that depends on it.
 */
package com.pelvevan.app.screens.lobby.w2g

import androidx.fragment.app.FragmentActivity
import com.pelvevan.app.R
import com.pelvevan.app.screens.lobby.w2g.success.W2gClaimSuccessFragment
import com.pelvevan.app.screens.lobby.w2g.winnings.W2gWinningsFragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.waitFor
import unnamed.W2gBottomSheet

/**
 * The W-2G winnings claim: the sheet the lobby shows for a win (W2gBottomSheet, as
 * NavigationCollector shows it) holds the claim back until both terms are accepted, then the claim
 * goes on to its success.
 */
@RunWith(RobolectricTestRunner::class)
class W2gWinningsJobTest {

    init {
        // JUnit builds a new instance for each test method, so the app wiring starts once per
        // test; the @After stop below pairs with it.
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theClaimWaitsForBothTermsThenShowsItsSuccess() {
        CashierTestWiring.registerPlayer("winner")
        val activity = CashierTestWiring.open(FragmentActivity::class.java)
        W2gBottomSheet.show(activity.supportFragmentManager, BigDecimal("1500"))
        CashierTestWiring.idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("W2gBottomSheet") as W2gBottomSheet
        // A local function, so each call reads the destination afresh after navigation replaces
        // it; the !! fails at once if the sheet has no nav host.
        fun screen() = sheet.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        val winnings = screen() as W2gWinningsFragment
        // Only digits, commas and dots are kept, so any currency sign or spacing around the prize
        // is dropped before the text is compared with 1,500.00.
        assertEquals("1,500.00", winnings.binding.tvPrize.text.toString().filter { it.isDigit() || it in ",." })

        // One of the two terms accepted: the claim stays held back.
        winnings.binding.termsClaim.setChecked(true)
        CashierTestWiring.idle()
        // Only termsClaim is checked at this point, so the button must still be disabled.
        assertFalse(winnings.binding.btnClaim.isEnabled)
        winnings.binding.termsOther.setChecked(true)
        CashierTestWiring.idle()
        assertTrue(winnings.binding.btnClaim.isEnabled)

        winnings.binding.btnClaim.performClick()
        waitFor("the claim's success") { screen() is W2gClaimSuccessFragment }
        val success = screen() as W2gClaimSuccessFragment
        assertEquals(success.getString(R.string.feature_campaign_w2g_claim_success), success.binding.errorTitleText.text)
        // The success screen's button leads back to the winnings screen rather than closing the
        // sheet.
        success.binding.errorButton.performClick()
        waitFor("the way back") { screen() is W2gWinningsFragment }
    }
}
