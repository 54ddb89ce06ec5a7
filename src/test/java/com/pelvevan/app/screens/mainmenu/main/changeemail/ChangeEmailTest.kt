package com.pelvevan.app.screens.mainmenu.main.changeemail

import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.pelvevan.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.PersonalApi

/**
 * Change e-mail, as a screen: the player types the new address and its repeat, the
 * continue button sends it through the API stand-in and the screen goes back.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun playersEmail() = runBlocking { AccountTestKit.app<PersonalApi>().getUserStatus("").email }

    /** Shows the screen over a blank one, with the player's address as its argument. */
    private fun show(): NavHostFragment {
        val activity = CashierTestWiring.open(FragmentActivity::class.java)
        // The host sits in its own frame, as in the main menu sheet, so the screen's snackbar finds the content view.
        val frame = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(frame)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(frame.id, host).commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = "before") {
            fragment<Fragment>("before")
            fragment<ChangeEmailFragment>("changeEmail")
        }
        host.navController.navigate(host.navController.graph.findNode("changeEmail")!!.id, bundleOf("email" to playersEmail()))
        AccountTestKit.idle()
        return host
    }

    private val NavHostFragment.screen get() = childFragmentManager.primaryNavigationFragment as ChangeEmailFragment

    private fun ChangeEmailFragment.type(address: String, repeat: String) {
        binding.emailInput.editText.setText(address)
        binding.confirmEmailInput.editText.setText(repeat)
        AccountTestKit.idle()
    }

    @Test
    fun theNewAddressReachesTheAccountAndTheScreenCloses() {
        AccountTestKit.register("mailer")
        val host = show()
        host.screen.type("mailer.new@example.com", "mailer.new@example.com")
        host.screen.binding.continueButton.performClick()
        AccountTestKit.idleUntil { host.navController.currentDestination?.route == "before" }
        assertEquals("mailer.new@example.com", playersEmail())
    }

    @Test
    fun aRepeatThatDiffersIsShownAndSendsNothing() {
        AccountTestKit.register("typo")
        val before = playersEmail()
        val host = show()
        val screen = host.screen
        screen.type("typo.new@example.com", "typo.new@example.co")
        assertEquals(screen.getString(R.string.confirm_email_mismatch), screen.binding.confirmEmailInput.error)
        screen.binding.continueButton.performClick()
        AccountTestKit.idle()
        assertEquals("changeEmail", host.navController.currentDestination?.route)
        assertEquals(before, playersEmail())
    }
}
