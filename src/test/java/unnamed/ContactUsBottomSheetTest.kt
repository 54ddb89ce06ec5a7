/*
 * Shows the contact-us sheet over a host activity for a registered player. It waits for the
 * sheet's inner navigation host to reach the contact form, then presses the close icon and waits
 * for the sheet to leave the fragment manager.
 */
package unnamed

import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Contact us as a sheet: the sheet holds the contact form, its close icon dismisses it
 * through the sheet's dismissed event.
 */
@RunWith(RobolectricTestRunner::class)
class ContactUsBottomSheetTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theSheetHoldsTheFormAndItsCloseIconDismissesIt() {
        CashierTestWiring.registerPlayer("sheeted")
        val activity = CashierTestWiring.open(AuthTestWiring.HostActivity::class.java)
        activity.setTheme(R.style.Theme_App)
        val sheet = ContactUsBottomSheetFragment()
        sheet.show(activity.supportFragmentManager, "ContactUsBottomSheet")
        // The form only arrives once the sheet's own navigation host exists, so the check allows a
        // null host or child manager until then.
        CashierTestWiring.waitFor("the form") { sheet.getNavHostFragment()?.childFragmentManager?.primaryNavigationFragment is ContactUsFragment }
        assertTrue(sheet.isAdded)

        sheet.getBinding().ivClose.performClick()
        CashierTestWiring.waitFor("the sheet dismissed") { !sheet.isAdded }
        assertFalse(sheet.isVisible)
    }
}
