/*
 * Shows the age-check bottom sheet in a plain FragmentActivity, reads the texts of the fragment
 * its nav host starts on, then cancels it.
 */
package com.pelvevan.casino.ui.screens.verifyage

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.pelvevan.app.R
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring
import unnamed.VerifyYourAgeBottomSheet

/**
 * The age check a game asks for: the sheet, as the game details open it with the game's
 * id, shows the age message in its own graph; cancelling it closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyYourAgeTest {

    init {
        // JUnit builds a new instance for each test, so each test starts the app's graph afresh
        // and stop tears it down.
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theSheetAsksForTheAgeAndCancellingClosesIt() {
        val activity = CashierTestWiring.open(FragmentActivity::class.java)
        activity.setTheme(R.style.Theme_App)
        val sheet = VerifyYourAgeBottomSheet().apply { arguments = bundleOf("gameId" to 7L) }
        sheet.show(activity.supportFragmentManager, "VerifyYourAgeBottomSheet")
        // Runs the main looper's pending work so that the sheet's nav host has created its start
        // fragment before it is looked up.
        CashierTestWiring.idle()

        val screen = sheet.getNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as VerifyYourAgeFragment
        val binding = screen.binding as FragmentCommonBinding
        assertEquals(activity.getString(R.string.age_verify_title), binding.errorTitleText.text.toString())
        assertEquals(activity.getString(R.string.age_verify_retry), binding.errorSecondaryButton.text.toString())

        binding.errorButton.performClick()
        CashierTestWiring.idle()
        // Dismissal may still be under way after idling, so either a removing sheet or a detached
        // one counts as closed.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }
}
