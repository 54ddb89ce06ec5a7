/*
 * Drives the take-break screen's view model, shown in the main menu for a registered player,
 * through its actions. Picking a week and confirming sets `breakUntil` within a one-week window
 * measured around the confirm, and deposits then fail. Cancelling the confirmation leaves no
 * break, and a deposit goes through. A third test checks on the Compose list that the month option
 * is labelled as one month and that tapping it selects it.
 */
package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.takebreak

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.pelvevan.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccountTestKit
import unnamed.AccountTestKit.current
import unnamed.CashierTestWiring
import unnamed.TakeBreakAction
import unnamed.TakeBreakOption
import unnamed.TakeBreakViewModel

/** Take a break: the player stops play for a chosen time and can't deposit meanwhile. */
@RunWith(RobolectricTestRunner::class)
class TakeBreakTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun takeBreakScreen(): TakeBreakViewModel {
        val host = AccountTestKit.showInMainMenu(R.id.takeBreakFragment)
        // `ViewModelProvider` on the fragment returns the view model already held in that
        // fragment's store, so actions sent here change the screen's own state.
        return ViewModelProvider(host.current as TakeBreakFragment)[TakeBreakViewModel::class.java]
    }

    @Test
    fun aWeeksBreakStopsDepositsForAWeek() {
        AccountTestKit.register("resting")
        val screen = takeBreakScreen()
        screen.onAction(TakeBreakAction.OnRadioButtonChecked(TakeBreakOption.ONE_WEEK))
        screen.onAction(TakeBreakAction.OnTakeBreakClick)
        // The take-break click only asks for confirmation; no break exists until the confirm
        // action.
        assertEquals(true, screen.showConfirmation.value)
        // A week on the calendar of the device's zone (168 hours, or 167/169 over a clock change).
        val before = java.time.ZonedDateTime.now().plusWeeks(1)
        screen.onAction(TakeBreakAction.OnTakeBreakConfirm)
        // `before` and `after` bracket the confirm, so the break's end must lie between them. For
        // example, a confirm between 10:00:00.000 and 10:00:00.004 must end between those same
        // times a week later.
        val after = java.time.ZonedDateTime.now().plusWeeks(1)
        // Waiting for either result lets a failed request show up as the `error` assertion rather
        // than as a timeout.
        AccountTestKit.idleUntil { screen.breakUntil.value != null || screen.error.value != null }
        assertNull(screen.error.value)
        assertTrue(!screen.breakUntil.value!!.isBefore(before) && !screen.breakUntil.value!!.isAfter(after))
        // With the break in force, the deposit throws.
        assertTrue(runCatching { AccountTestKit.deposit("10") }.isFailure)
    }

    @Test
    fun cancellingTheConfirmationTakesNoBreak() {
        AccountTestKit.register("undecided")
        val screen = takeBreakScreen()
        // No option is picked before the click; the cancel has to hide the confirmation without
        // taking a break.
        screen.onAction(TakeBreakAction.OnTakeBreakClick)
        screen.onAction(TakeBreakAction.OnTakeBreakCancel)
        AccountTestKit.idle()
        assertEquals(false, screen.showConfirmation.value)
        assertNull(screen.breakUntil.value)
        // A deposit that completes without throwing shows that no break was recorded.
        AccountTestKit.deposit("10")
    }

    /** The month's break reads as a month in the list, not three months, and tapping that row picks it. */
    @Test
    fun theMonthsBreakReadsAsAMonth() {
        AccountTestKit.register("monthly")
        val host = AccountTestKit.showInMainMenu(R.id.takeBreakFragment)
        val screen = ViewModelProvider(host.current as TakeBreakFragment)[TakeBreakViewModel::class.java]
        val month = host.getString(R.string.month_1)
        // The screen's rows render asynchronously, so the wait is for the month label to appear.
        AccountTestKit.idleUntil { compose.onAllNodesWithText(month).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, compose.onAllNodesWithText(host.getString(R.string.tr_reserve_three_months)).fetchSemanticsNodes().size)
        compose.onNodeWithText(month).performClick()
        assertEquals(TakeBreakOption.ONE_MONTH, screen.selectedOption.value)
    }
}
