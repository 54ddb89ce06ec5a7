/*
 * Covers the transaction history screen, its date range picker, its type filters screen and the
 * transaction summary for a freshly registered player whose deposits are made just before each
 * check. Each test reaches the screens through the signed-in main menu host or builds a view model
 * directly. It then waits with AccountTestKit.idleUntil, because every list or row set fills in
 * asynchronously. Navigation is checked through the host's current destination id. After a
 * navigation back, the new fragment instance is fetched from host.current, so assertions never
 * read a view model that was left behind.
 */
package com.pelvevan.app.screens.mainmenu.main.transactionhistory

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.CommonDateRangePickerFragment
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerData
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerViewModel
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.Event
import com.pelvevan.app.screens.mainmenu.main.transactionsummary.TransactionSummaryFragment
import com.pelvevan.app.screens.mainmenu.main.transactionsummary.TransactionSummaryViewModel
import com.pelvevan.domain.models.transactions.DateRange
import com.pelvevan.domain.models.transactions.TransactionHistoryFilters
import java.math.BigDecimal
import java.time.ZonedDateTime
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.text.TextLayoutResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowView
import unnamed.AccountTestKit
import unnamed.AppColors
import unnamed.AccountTestKit.current
import unnamed.AccountTestKit.currentId
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.openFromMenu
import unnamed.UiConfig
import unnamed.nightModeState

/** The transaction history, its type filters and date range, and the summary, from the signed-in main menu's rows. */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /**
     * Keeps only the Entry rows and drops fallback rows such as the empty state; a null list reads
     * as empty, so a size check simply keeps waiting until loading finishes.
     */
    private fun TransactionHistoryViewModel.entries() =
        items.value.orEmpty().filterIsInstance<TransactionHistoryItems.Entry>().map { it.transaction }

    @Test
    fun historyListsThePlayersDepositsAndTheRangePickerChangesThePeriod() {
        AccountTestKit.register("historian")
        AccountTestKit.deposit("100")
        AccountTestKit.deposit("25")

        val host = CashierTestWiring.signedInMenu("historian")
        val history = host.openFromMenu(compose, "TransactionHistory") as TransactionHistoryFragment
        // The list loads after the screen opens; reading it before both deposits arrive would see
        // a shorter list.
        AccountTestKit.idleUntil { history.viewModel.entries().size == 2 }
        val entries = history.viewModel.entries()
        assertEquals(listOf("Deposit", "Deposit"), entries.map { it.name })
        assertTrue(entries.all { it.isIncome })
        // Compared as a set because the order of the two entries is not asserted; toInt drops any
        // scale, so an amount of 100.00 still counts as 100.
        assertEquals(setOf(100, 25), entries.map { it.amount.toInt() }.toSet())
        // An entry's name reads on the screen's light background, and on the dark one in the dark
        // colours (a contrast of at least 4.5).
        fun nameContrast(background: Float): Float {
            // The semantics action below appends one layout per text node into this list.
            val layouts = mutableListOf<TextLayoutResult>()
            compose.waitForIdle()
            // Index 0 is the first entry's name; the layout carries the colour actually used to
            // draw it.
            compose.onAllNodesWithTag("TransactionName")[0].fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
            val name = layouts.single().layoutInput.style.color.luminance()
            // The contrast ratio of two relative luminances: white (1.0) on black (0.0) gives (1.0
            // + 0.05) / (0.0 + 0.05) = 21, and the check needs at least 4.5.
            return (maxOf(background, name) + 0.05f) / (minOf(background, name) + 0.05f)
        }
        assertTrue(nameContrast(AppColors.Light.background.luminance()) >= 4.5f)
        // nightModeState is a shared top-level value; the finally block restores light mode even
        // when the assertion fails, so the dark colours don't carry into later checks.
        nightModeState.value = true
        try {
            assertTrue(nameContrast(AppColors.Dark.background.luminance()) >= 4.5f)
        } finally {
            nightModeState.value = false
        }

        // The period button opens the range picker; picking "last week" comes back and reloads.
        history.viewModel.onAction(TransactionHistoryAction.FilterDateClick)
        // Lets the navigation triggered by the click settle before the back stack is read.
        AccountTestKit.idle()
        assertEquals(R.id.commonDateRangePickerFragment, host.navController.currentId)
        val picker = host.current as CommonDateRangePickerFragment
        // The range has to be selected before Confirm; Confirm on its own would confirm whatever
        // range the picker started with.
        picker.viewModel.onAction(Event.RangeSelected(DateRange.LastWeek))
        picker.viewModel.onAction(Event.Confirm)
        AccountTestKit.idleUntil { host.navController.currentId == R.id.transactionHistoryFragment }
        val back = host.current as TransactionHistoryFragment
        // Returning recreates the history fragment, so the range is read from the new instance's
        // view model.
        assertEquals(DateRange.LastWeek, back.viewModel.dateRange.value)
        // Both deposits were made moments ago, so they fall inside last week and the reload shows
        // both again.
        AccountTestKit.idleUntil { back.viewModel.entries().size == 2 }
    }

    @Test
    fun onlyTheSwitchedOnTypesAreAskedForAndAnEmptyPeriodShowsTheEmptyState() {
        AccountTestKit.register("filterer")
        AccountTestKit.deposit("40")
        // The view model is built without a screen and loads on creation, which is why the single
        // deposit can be awaited straight away.
        val viewModel = TransactionHistoryViewModel(AccountTestKit.app())
        AccountTestKit.idleUntil { viewModel.entries().size == 1 }

        // Only withdrawals: the deposit is filtered out on the server, so the list is empty.
        viewModel.onFiltersSelected(TransactionHistoryFilters(mapOf(1 to false, 2 to true)))
        // The empty state is a list holding exactly one Fallback of kind Empty, not an empty list.
        AccountTestKit.idleUntil { viewModel.items.value == listOf(TransactionHistoryItems.Fallback(TransactionHistoryItems.Fallback.Kind.Empty)) }

        // A period that ended before the deposit is empty too.
        viewModel.onFiltersSelected(TransactionHistoryFilters(mapOf(1 to true)))
        // Type 1 is switched back on first, so the empty result here comes from the period alone:
        // it runs from two years ago to one year ago, which ends before today's deposit.
        viewModel.onDateRangeSelected(DateRange.CustomDateRange(ZonedDateTime.now().minusYears(2), ZonedDateTime.now().minusYears(1)))
        AccountTestKit.idleUntil { viewModel.items.value == listOf(TransactionHistoryItems.Fallback(TransactionHistoryItems.Fallback.Kind.Empty)) }
    }

    @Test
    fun aCustomPeriodNeedsBothDaysBeforeItCanBeConfirmed() {
        // The UiConfig object overrides nothing. The picker starts on a preset range, which needs
        // no days picked.
        val picker = DateRangePickerViewModel(DateRangePickerData(DateRange.LastWeek), object : UiConfig {})
        AccountTestKit.idle()
        // A preset range can be confirmed at once.
        assertEquals(true, picker.confirmEnabled.value)

        // A custom range with neither day set keeps Confirm disabled.
        picker.onAction(Event.RangeSelected(DateRange.CustomDateRange(null, null)))
        AccountTestKit.idle()
        assertEquals(false, picker.confirmEnabled.value)
        picker.onAction(Event.FromDatePicked(ZonedDateTime.now().minusDays(3)))
        AccountTestKit.idle()
        // One day alone is still not enough.
        assertEquals(false, picker.confirmEnabled.value)
        picker.onAction(Event.ToDatePicked(ZonedDateTime.now()))
        AccountTestKit.idle()
        // Both ends set enables Confirm.
        assertEquals(true, picker.confirmEnabled.value)

        picker.onAction(Event.Confirm)
        // Confirm emits Action.Confirm on actions; the cast throws if any other action was
        // emitted.
        val confirmed = (picker.actions.value as DateRangePickerViewModel.Action.Confirm).range
        assertTrue(confirmed is DateRange.CustomDateRange && confirmed.from != null && confirmed.to != null)
    }

    /**
     * The empty rule launches no activity; it finds Compose nodes in whatever screen the host is
     * currently showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theFiltersScreenSwitchesATypeOffAndTheHistoryFollows() {
        AccountTestKit.register("sifter")
        AccountTestKit.deposit("40")
        val host = CashierTestWiring.signedInMenu("sifter")
        val history = host.openFromMenu(compose, "TransactionHistory") as TransactionHistoryFragment
        AccountTestKit.idleUntil { history.viewModel.entries().size == 1 }

        // The category button opens the filters screen, where the deposits are switched off.
        history.viewModel.onAction(TransactionHistoryAction.FilterCategoryClick)
        // Waits for navigation because the filters screen is opened asynchronously.
        AccountTestKit.idleUntil { host.navController.currentId == R.id.transactionHistoryFiltersFragment }
        // Tapping the type 1 label toggles that type off, which the assertion on
        // transactionTypeIds[1] below confirms.
        compose.onNodeWithText("transaction_type_1").performClick()
        // Scrolls first, since Confirm can sit below the visible part of the filters list.
        compose.onNodeWithText("Confirm").performScrollTo().performClick()
        AccountTestKit.idleUntil { host.navController.currentId == R.id.transactionHistoryFragment }
        val back = host.current as TransactionHistoryFragment
        // The filters come back through navigation to a new fragment instance, and the change is
        // read from that instance.
        assertEquals(false, back.viewModel.filters.value!!.transactionTypeIds[1])
        AccountTestKit.idleUntil { back.viewModel.items.value == listOf(TransactionHistoryItems.Fallback(TransactionHistoryItems.Fallback.Kind.Empty)) }
    }

    @Test
    fun theSummaryAddsUpThePeriod() {
        AccountTestKit.register("summer")
        AccountTestKit.deposit("100")
        val host = CashierTestWiring.signedInMenu("summer")
        val summary = host.openFromMenu(compose, "TransactionSummary") as TransactionSummaryFragment
        // summaryRows stays null until the summary has loaded.
        AccountTestKit.idleUntil { summary.viewModel.summaryRows.value != null }
        // Keys each row by its type; if a type appeared twice, the last row would win.
        val rows = summary.viewModel.summaryRows.value!!.associate { it.type to it.amount }
        // compareTo is used rather than equals, because BigDecimal equals also compares scale: 100
        // and 100.00 are unequal under equals but compare as 0.
        assertEquals(0, BigDecimal("100").compareTo(rows.getValue(TransactionSummaryViewModel.Type.TOTAL_DEPOSITS)))
        assertEquals(0, BigDecimal("100").compareTo(rows.getValue(TransactionSummaryViewModel.Type.ENDING_BALANCE)))
        // A new player starts the period with nothing, so the initial balance is zero.
        assertEquals(0, BigDecimal.ZERO.compareTo(rows.getValue(TransactionSummaryViewModel.Type.INITIAL_BALANCE)))

        // The period can be tapped (it was disabled for good) and opens the range picker.
        ShadowView.clickOn(summary.binding.dateRange)
        AccountTestKit.idleUntil { host.navController.currentId == R.id.commonDateRangePickerFragment }

        // A period that ended before today's deposit counts none of it.
        val picker = (host.current as CommonDateRangePickerFragment).viewModel
        // The same order as in the picker test: pick the custom kind, set both days, then confirm.
        picker.onAction(Event.RangeSelected(DateRange.CustomDateRange(null, null)))
        picker.onAction(Event.FromDatePicked(ZonedDateTime.now().minusDays(10)))
        picker.onAction(Event.ToDatePicked(ZonedDateTime.now().minusDays(5)))
        picker.onAction(Event.Confirm)
        AccountTestKit.idleUntil { host.navController.currentId == R.id.transactionSummaryFragment }
        val back = (host.current as TransactionSummaryFragment).viewModel
        // signum() == 0 accepts a zero of any scale. The rows are polled because the summary
        // reloads after returning.
        AccountTestKit.idleUntil { back.summaryRows.value!!.single { it.type == TransactionSummaryViewModel.Type.TOTAL_DEPOSITS }.amount.signum() == 0 }
    }
}
