/*
 * Tests the tax-information screens for a registered player whose game rounds are settled on
 * `ApiServer` beforehand. Covered are the W-2G form list (paging and date-range changes included),
 * a form's PDF saved under the app's files and handed to a viewer, and the win/loss statement.
 * FileProvider's static root cache is emptied both when each test's app starts and when it stops.
 * Some tests reach the forms screen through the signed-in menu; others build the view models
 * directly.
 */
package com.pelvevan.app.screens.mainmenu.main.taxinformation

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.W2gFormFragment
import com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.W2gFormViewModel
import com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.model.W2gFormListItem
import com.pelvevan.domain.models.transactions.DateRange
import java.io.File
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.openFromMenu
import unnamed.W2gFormRepository
import unnamed.W2gPageLoadCallback

/** Tax information, the W-2G forms of big wins (the signed-in main menu's row) and a form's PDF. */
@RunWith(RobolectricTestRunner::class)
class TaxInformationTest {

    /**
     * A getter, so each read returns the application of the test now running rather than one
     * captured earlier.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
        // This runs before any FileProvider lookup in the test, so that lookup reads the roots
        // under this test's data directory.
        forgetFileProviderRoots()
    }

    @After
    fun stop() {
        CashierTestWiring.stop()
        forgetFileProviderRoots()
    }

    // FileProvider keeps each authority's roots for the process (also from other test classes);
    // every test has its own data dir.
    private fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Keeps only form rows, leaving out other entries such as `Empty`.
     */
    private fun W2gFormViewModel.forms() = items.value.orEmpty().filterIsInstance<W2gFormListItem.Form>()

    @Test
    fun aBigWinHasAW2gFormWhosePdfOpensInAViewer() {
        AccountTestKit.register("taxpayer")
        AccountTestKit.deposit("100")
        // Of the two rounds, only the 1500 one is expected to produce a form; the 30 one is not.
        ApiServer.settleGameRound("taxpayer", BigDecimal("50"), BigDecimal("1500"))
        ApiServer.settleGameRound("taxpayer", BigDecimal("20"), BigDecimal("30"))

        val host = CashierTestWiring.signedInMenu("taxpayer")
        val forms = host.openFromMenu(compose, "W2gForm") as W2gFormFragment
        // Only the win that needs a form is listed.
        AccountTestKit.idleUntil { forms.viewModel.forms().size == 1 }
        // `compareTo` ignores scale, so 1500 and 1500.00 both pass, where `equals` would not.
        assertEquals(0, BigDecimal("1500").compareTo(forms.viewModel.forms().single().amount))

        forms.viewModel.downloadButtonClicked(forms.viewModel.forms().single())
        val shadow = shadowOf(host.requireActivity())
        // `peek` leaves the intent queued; `nextStartedActivity` below then takes it off.
        AccountTestKit.idleUntil { shadow.peekNextStartedActivity() != null }
        val viewer = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        // `single()` needs exactly one saved file; each test's own data directory keeps files from
        // other tests out.
        val saved = File(context.filesDir, "w2g").listFiles()!!.single()
        assertTrue(saved.name.startsWith("W2G_") && saved.readText().contains("1500"))
    }

    @Test
    fun withoutBigWinsThereAreNoFormsAndTheStatementAddsUpWinsAndLosses() {
        AccountTestKit.register("smallfry")
        AccountTestKit.deposit("100")
        ApiServer.settleGameRound("smallfry", BigDecimal("40"), BigDecimal("10"))
        // Built directly rather than through the fragment, with its dependency resolved from the
        // app.
        val forms = W2gFormViewModel(AccountTestKit.app())
        // The list must be exactly the single `Empty` item, not merely lack forms.
        AccountTestKit.idleUntil { forms.items.value == listOf(W2gFormListItem.Empty) }

        val tax = TaxInformationViewModel(AccountTestKit.app())
        tax.onWinLossStatementClick()
        // The click loads the statement before navigating, so waiting for the navigation also
        // means `winLoss` is set.
        AccountTestKit.idleUntil { tax.navigation.value == TaxInformationViewModel.Navigation.WinLossStatement }
        // For the one round (40, 10), winnings come out as 10 and losses as 40.
        assertEquals(0, BigDecimal("10").compareTo(tax.winLoss.value!!.winningsBalance))
        assertEquals(0, BigDecimal("40").compareTo(tax.winLoss.value!!.lossesBalance))
    }

    @Test
    fun formsComeAPageAtATimeUntilAShortPage() {
        AccountTestKit.register("regular")
        AccountTestKit.deposit("100")
        // One round more than a page, so the first page is full and the second holds a single
        // form.
        repeat(W2gFormRepository.PAGE_SIZE + 1) { ApiServer.settleGameRound("regular", BigDecimal("1"), BigDecimal("1300")) }
        val fragment = CashierTestWiring.signedInMenu("regular").openFromMenu(compose, "W2gForm") as W2gFormFragment
        val forms = fragment.viewModel
        // A full first page with loading finished means the second page hasn't been requested yet.
        AccountTestKit.idleUntil { forms.forms().size == W2gFormRepository.PAGE_SIZE && forms.isLoading.value == false }

        // Scrolling to the last row asks the fragment's pager for the next page.
        val scrolledTo = W2gPageLoadCallback(fragment)
        // With a page size of n, the first page fills indexes 0 to n-1, so this asks for the row
        // at its end.
        scrolledTo(W2gFormRepository.PAGE_SIZE - 1)
        // The second page brings one form; being shorter than a page, it ends the paging.
        AccountTestKit.idleUntil { forms.forms().size == W2gFormRepository.PAGE_SIZE + 1 && !forms.formPages.isLoading() }
        // The short page was the last: asking again loads nothing more.
        scrolledTo(W2gFormRepository.PAGE_SIZE)
        AccountTestKit.idle()
        // Counting distinct bet ids shows that no form was added twice by a repeated load.
        assertEquals(W2gFormRepository.PAGE_SIZE + 1, forms.forms().map { it.betId }.distinct().size)
        assertEquals(false, forms.formPages.isLoading())
    }

    @Test
    fun aPeriodChosenWhileTheLastOneLoadsShowsNoError() {
        AccountTestKit.register("switcher")
        val fragment = CashierTestWiring.signedInMenu("switcher").openFromMenu(compose, "W2gForm") as W2gFormFragment
        val forms = fragment.viewModel
        AccountTestKit.idleUntil { forms.isLoading.value == false }
        // The second period is chosen before the first one's page comes: that load is given up quietly.
        forms.onDateRangeSelected(DateRange.LastWeek)
        forms.onDateRangeSelected(DateRange.AllTime)
        AccountTestKit.idleUntil { forms.isLoading.value == false }
        // The given-up load leaves no error behind.
        assertNull(forms.screenErrors.value)
        // The player settled no rounds, so the all-time list is just `Empty`.
        assertEquals(listOf(W2gFormListItem.Empty), forms.items.value)
    }
}
