package com.pelvevan.app.screens.mainmenu.main.help.contactus

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import com.pelvevan.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.ContactField

/**
 * Help, contact us: the help screen's "Contact us" entry opens the form, filled with the
 * signed-in player's name and address; without a message it can't be sent, with a subject and a
 * message it goes to the operator, offline its failure shows as an error; signed out, the refused
 * details show as an error.
 */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The main menu's graph at the help screen (or [start]), in a screen like the lobby that holds the menu. */
    private fun showHelp(start: Int = R.id.helpFragment): NavHostFragment {
        val activity = CashierTestWiring.open(AuthTestWiring.HostActivity::class.java)
        activity.setTheme(R.style.Theme_App)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.navigation_main_menu).apply { setStartDestination(start) }
        host.navController.setGraph(graph, null)
        CashierTestWiring.idle()
        return host
    }

    @Test
    fun theHelpScreensContactFormNeedsAMessageAndReachesTheOperator() {
        CashierTestWiring.registerPlayer("writer")
        val host = showHelp()
        waitFor("the help entries") { runCatching { compose.onNodeWithText("Contact us").assertExists() }.isSuccess }
        compose.onNodeWithText("Contact us").performClick()
        waitFor("the form") { host.current() is ContactUsFragment }
        val screen = host.current() as ContactUsFragment
        waitFor("the player's details") { screen.viewModel.fieldValues[ContactField.Email]?.value != null }
        assertEquals("Ona", screen.viewModel.fieldValues[ContactField.Name]?.value)

        // A subject without a message: the form can't be sent.
        screen.binding.fields.subject.editText.setText("Bonuses")
        CashierTestWiring.idle()
        assertFalse(screen.binding.submit.button.isEnabled)

        screen.binding.fields.message.editText.setText("Where is my bonus?")
        CashierTestWiring.idle()
        assertNull(ApiServer.lastContactMessage())
        screen.binding.submit.button.performClick()
        waitFor("the message at the operator") { ApiServer.lastContactMessage() != null }
        val received = ApiServer.lastContactMessage()!!
        assertEquals("Where is my bonus?", received["text"])
        assertEquals("Bonuses", received["subject"])
    }

    @Test
    fun aFormSentWhileOfflineShowsTheError() {
        CashierTestWiring.registerPlayer("offline")
        val screen = showHelp(R.id.contactUsFragment).current() as ContactUsFragment
        waitFor("the player's details") { screen.viewModel.fieldValues[ContactField.Email]?.value != null }
        screen.binding.fields.subject.editText.setText("Bonuses")
        screen.binding.fields.message.editText.setText("Where is my bonus?")
        CashierTestWiring.idle()
        ApiServer.stop()
        screen.binding.submit.button.performClick()
        waitFor("the error") { screen.viewModel.errors.value != null }
    }

    @Test
    fun signedOutTheRefusedDetailsShowAsAnError() {
        // The signed-out menu's contact row opens the form with no session: the player's details are refused.
        val host = showHelp(R.id.contactUsFragment)
        val screen = host.current() as ContactUsFragment
        waitFor("the error") { screen.viewModel.errors.value != null }
    }
}
