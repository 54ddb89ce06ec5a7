/*
 * Tests the set-new-password screen opened in the sign-in graph with a real reset token. open()
 * prepares the account, optionally excludes it and refreshes its status, requests a reset, reads
 * the last code the server issued for the address and shows the screen with that code and the user
 * id as arguments. The first test submits matching passwords and expects a popup notice, which is
 * dismissed before the exclusion dialog is awaited; the second checks that continue follows
 * whether the repeat matches.
 */
package com.pelvevan.app.screens.auth.resetpassword.setnewpassword

import android.app.Application
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.responsiblegaming.ExclusionFromGamingDialogFragment
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.AccountRepository
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.idle
import unnamed.CashierTestWiring.waitFor
import unnamed.DisablePlayerUntilRequest
import unnamed.PersonalApi
import unnamed.RecoveryRepository
import androidx.test.core.app.ApplicationProvider.getApplicationContext as context

/**
 * A new password on the reset link's screen SetNewPasswordDeeplinkFragment (the sign-in graph's
 * setNewPasswordDeeplinkFragment, with the link's token): the new password typed twice is set, and
 * for a player the operator excludes the screen goes on to the exclusion notice. A repeat that
 * does not match leaves the continue button off.
 */
@RunWith(RobolectricTestRunner::class)
class SetNewPasswordDeeplinkFragmentJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun open(excluded: Boolean = false): NavHostFragment {
        AuthTestWiring.player("ruta")
        // The exclusion is applied and the status re-read before the reset request, so the app
        // already holds the excluded status when the screen opens.
        if (excluded) runBlocking {
            app<PersonalApi>().disablePlayerUntil(DisablePlayerUntilRequest("break", Instant.now().plusSeconds(86_400).toString()))
            // the app reads the player's status again, as the lobby does
            app<AccountRepository>().getUserStatus()
        }
        // lastCode returns the code issued for this address, and !! fails the test at once if the
        // request issued none.
        runBlocking { app<RecoveryRepository>().api.requestPasswordReset("ruta@example.com") }
        val code = ApiServer.lastCode("ruta@example.com")!!
        return AuthTestWiring.showInSignIn(R.id.setNewPasswordDeeplinkFragment, bundleOf("token" to code, "userId" to "ruta"))
    }

    @Test
    fun anExcludedPlayerGoesOnToTheExclusionNotice() {
        val host = open(excluded = true)
        val screen = host.current() as SetNewPasswordDeeplinkFragment
        screen.binding.newPasswordEditText.editText.setText("newSecret456!A")
        screen.binding.repeatedNewPasswordEditText.editText.setText("newSecret456!A")
        idle()
        screen.binding.continueButton.performClick()
        // Each poll round calls idle() first, so queued main-thread work runs between checks for
        // the reset's popup.
        waitFor("the reset's notice") { idle(); shadowOf(context<Application>()).latestPopupWindow?.isShowing == true }
        // The popup is dismissed before the exclusion dialog is awaited as the host's current
        // screen.
        shadowOf(context<Application>()).latestPopupWindow!!.dismiss()
        waitFor("the exclusion notice") { idle(); host.current() is ExclusionFromGamingDialogFragment }
    }

    @Test
    fun aRepeatThatDoesNotMatchLeavesContinueOff() {
        val screen = open().current() as SetNewPasswordDeeplinkFragment
        screen.binding.newPasswordEditText.editText.setText("newSecret456!A")
        // The repeat differs from the new password only in its last character, so continue must
        // stay off.
        screen.binding.repeatedNewPasswordEditText.editText.setText("newSecret456!B")
        idle()
        assertFalse(screen.binding.continueButton.isEnabled)
        // Making the repeat match must turn continue on after the looper runs validation.
        screen.binding.repeatedNewPasswordEditText.editText.setText("newSecret456!A")
        idle()
        assertTrue(screen.binding.continueButton.isEnabled)
    }
}
