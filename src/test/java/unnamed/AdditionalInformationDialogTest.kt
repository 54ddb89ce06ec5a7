/*
 * Shows the additional information sheet in a bare activity, then checks two things: its view
 * model turns the given title and description into a ready state, and a Close event removes the
 * sheet from the fragment manager.
 */
package unnamed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen explains a field in the additional information sheet (as the withdrawal does); Close dismisses it. */
@RunWith(RobolectricTestRunner::class)
class AdditionalInformationDialogTest {

    /**
     * JUnit makes a new instance for each test, so the app is started again before every test and
     * stopped after it.
     */
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theSheetShowsTheTextItIsGivenAndClosesOnClose() {
        val activity = CashierTestWiring.open(FragmentActivity::class.java)
        val dialog = AdditionalInformationDialog().apply {
            isCancelable = true
            description = "Withdrawals reach the bank in 1-3 days."
            title = "Additional information"
        }
        dialog.show(activity.supportFragmentManager, AdditionalInformationDialog.tag)
        // Running the main looper lets the show transaction and the view model's first state take
        // effect before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UiState.Ready("Additional information", "Withdrawals reach the bank in 1-3 days."), dialog.viewModel.uiState.value)

        // The Close event goes straight into the view model's channel; the next idle lets the
        // dismissal run before the lookup.
        dialog.viewModel.events.trySend(ScreenViewModel.Event.Close)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(AdditionalInformationDialog.tag))
    }
}
