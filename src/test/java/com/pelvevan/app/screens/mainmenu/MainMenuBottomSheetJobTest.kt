/*
 * Shows MainMenuBottomSheet through its Launcher in a plain FragmentActivity and reads the sheet's
 * current screen from its nav host's child fragments. DepositsBlocked is asked for twice: first
 * before any player is registered or any session is open, then after a player is registered and
 * the session is marked active. Only the session state differs between the two openings. The test
 * then follows the screen's link through Compose and closes the sheet by sending Close to the
 * sheet's view model.
 */
package com.pelvevan.app.screens.mainmenu

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationFragment
import com.pelvevan.app.screens.mainmenu.main.UnauthorizedMainMenuMainFragment
import com.pelvevan.app.screens.mainmenu.main.blocked.deposits.DepositsBlockedFragment
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring
import unnamed.SessionRepository
import unnamed.StringResources

/**
 * Main menu through MainMenuBottomSheetViewModelDefinition: the sheet opens the guest menu
 * for a signed-out player whatever it is asked for, and the asked-for screen once the player is
 * signed in (deposits blocked, whose link opens the account verification); its Close dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
class MainMenuBottomSheetJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /**
     * Each call opens a new FragmentActivity and finds the sheet by the tag "MainMenuBottomSheet".
     * The cast throws if no fragment carries that tag.
     */
    private fun open(destination: MainMenuBottomSheet.StartDestination): MainMenuBottomSheet {
        val activity = CashierTestWiring.open(FragmentActivity::class.java)
        MainMenuBottomSheet.Launcher.showSheet(activity.supportFragmentManager, destination)
        CashierTestWiring.idle()
        return activity.supportFragmentManager.findFragmentByTag("MainMenuBottomSheet") as MainMenuBottomSheet
    }

    private val MainMenuBottomSheet.screen get() = getNavHostFragment()!!.childFragmentManager.fragments.first()

    @Test
    fun signedOutTheGuestMenuOpensAndSignedInTheAskedForScreen() {
        assertTrue(open(MainMenuBottomSheet.StartDestination.DepositsBlocked).screen is UnauthorizedMainMenuMainFragment)

        CashierTestWiring.registerPlayer("menu")
        // Marks the session as active directly, without going through a sign-in screen.
        CashierTestWiring.app<SessionRepository>().updateSession(true)
        val sheet = open(MainMenuBottomSheet.StartDestination.DepositsBlocked)
        assertTrue(sheet.screen is DepositsBlockedFragment)
        // Its link opens the account verification, which the screen navigates to without arguments.
        compose.onNodeWithText(StringResources.getStringByKey(sheet.requireContext(), "kyc_verified_6_failed_link")).performClick()
        CashierTestWiring.waitFor("the verification") { sheet.getNavHostFragment()!!.childFragmentManager.primaryNavigationFragment is AccountVerificationFragment }

        // The activity is taken before Close because requireActivity throws once the fragment is
        // detached.
        val activity = sheet.requireActivity()
        sheet.viewModel.send(MainMenuBottomSheetViewModel.NavigationEvent.Close)
        CashierTestWiring.idle()
        // The tag lookup is null only if Close removed the sheet from the activity's fragment
        // manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag("MainMenuBottomSheet"))
    }
}
