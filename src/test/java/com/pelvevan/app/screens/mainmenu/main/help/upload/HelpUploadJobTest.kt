/*
 * Follows one upload from the help screen. The player is registered with the session set, and a
 * plain host activity shows the main menu graph at help. The upload screen is opened by its entry,
 * a file picked through the stubbed picker result is submitted, and the server's document list is
 * read back through UploadRepository to check the proof's status.
 */
package com.pelvevan.app.screens.mainmenu.main.help.upload

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.help.HelpFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AccountTestKit
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.Document
import unnamed.SessionRepository
import unnamed.UploadRepository

/**
 * Upload documents from help: the signed-in player's help screen offers the upload;
 * its screen lists the documents the operator asks for; with nothing picked nothing can be sent,
 * a picked proof of payment is sent and the operator holds it pending.
 */
@RunWith(RobolectricTestRunner::class)
class HelpUploadJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aSignedInPlayerSendsAProofOfPaymentFromHelp() {
        CashierTestWiring.registerPlayer("helpupload")
        // The session is set before the graph is shown, so the help screen lists the upload entry.
        AccountTestKit.app<SessionRepository>().updateSession(true)
        val activity = CashierTestWiring.open(AuthTestWiring.HostActivity::class.java)
        activity.setTheme(R.style.Theme_App)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The main menu graph starts at help in a bare host, with no lobby or sheet.
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.navigation_main_menu).apply { setStartDestination(R.id.helpFragment) }, null)

        waitFor("the upload entry") { runCatching { compose.onNodeWithText("Upload profile images").assertExists() }.isSuccess }
        compose.onNodeWithText("Upload profile images").performClick()
        waitFor("the upload screen") { host.current() is HelpUploadFragment }
        val screen = host.current() as HelpUploadFragment
        // The submit button's state is only checked once the documents have loaded.
        waitFor("the documents") { screen.viewModel.isLoaded.value == true }
        // Nothing picked: nothing can be sent.
        assertFalse(screen.binding.submit.isEnabled)

        screen.binding.paymentState.binding.actionButton.performClick()
        CashierTestWiring.idle()
        // A small temporary file gives the picker result a real file URI to read.
        val receipt = File.createTempFile("receipt", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picker is the activity that the payment row's button started for a result. Its
        // intent is answered with RESULT_OK and the file's URI.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(receipt)))
        waitFor("the picked proof") { screen.viewModel.paymentState.value is HelpUploadView.State.Selected }
        CashierTestWiring.idle()
        screen.binding.submit.performClick()
        // Returning to help after submit shows that the upload finished.
        waitFor("the help screen again") { host.current() is HelpFragment }

        // single fails unless exactly one payment document is listed.
        val payment = runBlocking { UploadRepository(AccountTestKit.app()).api.fetchDocuments() }.single { it.kind == Document.Kind.PAYMENT }
        assertEquals(Document.Status.PENDING, payment.status)
    }
}
