/*
 * Creates a player on the server, excludes that player for a day with disablePlayerUntil, then
 * retries registration with the same e-mail on the lobby's sign-in sheet. The order matters: the
 * player must exist and be excluded before the activity launches, so the credentials step's
 * submission meets the refusal. The test follows the nav host to the failure destination, waits
 * for the general error string, then presses back and expects the register destination again.
 */
package com.pelvevan.app.screens.auth.register.unsuccessful

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.register.AuthRegisterFragment
import com.pelvevan.app.screens.lobby.LobbyActivity
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AuthBottomSheet
import unnamed.AuthDestination
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.DisablePlayerUntilRequest
import unnamed.LocationCheckResult
import unnamed.PersonalApi
import unnamed.RegisterCredentialsFragment
import unnamed.ScreenRouter

/**
 * A registration the operator refuses, under App from the manifest with the app's own graph:
 * the credentials step's e-mail belongs to a player excluded from gaming, the operator refuses it
 * and the step goes on to RegistrationUnsuccessfulFragment (the sign-in graph's
 * registerFailureStateFragment) with the general message; its back button returns to the step.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationUnsuccessfulJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun anExcludedPersonsRegistrationIsRefusedOnTheFailureScreen() {
        CashierTestWiring.registerPlayer("ruta")
        // 86_400 seconds is one day, so the exclusion is still in force for the whole test run.
        runBlocking { app<PersonalApi>().disablePlayerUntil(DisablePlayerUntilRequest("break", Instant.now().plusSeconds(86_400).toString())) }

        ActivityScenario.launch(LobbyActivity::class.java).use { scenario ->
            scenario.onActivity { lobby ->
                val sheet = lobby.showAuthScreen(lobby.supportFragmentManager, ScreenRouter.Destination.Registration, AuthDestination.None)
                shadowOf(Looper.getMainLooper()).idle()
                val host = (sheet as AuthBottomSheet).getNavHostFragment()!!
                val register = host.childFragmentManager.fragments.last() as AuthRegisterFragment
                val credentials = register.childFragmentManager.fragments.single() as RegisterCredentialsFragment
                val fields = credentials.binding
                // A Valid location result unlocks the credentials fields without a real location
                // check.
                credentials.viewModel.handleLocationResult(LocationCheckResult.Valid)
                waitFor("the location check") { fields.emailField.isEnabled }
                // This address belongs to the account made by registerPlayer above, which ties the
                // attempt to the excluded player.
                fields.emailField.editText.setText("ruta@example.com")
                fields.passwordField.editText.setText("Vilnius-2026")
                fields.confirmPasswordField.editText.setText("Vilnius-2026")
                shadowOf(Looper.getMainLooper()).idle()
                fields.continueButton.performClick()

                // The failure screen is polled as the host's last child fragment; the destination
                // id then confirms it is the graph's failure state.
                waitFor("the failure screen") { host.childFragmentManager.fragments.lastOrNull() is RegistrationUnsuccessfulFragment }
                assertEquals(R.id.registerFailureStateFragment, host.navController.currentDestination?.id)
                val failure = host.childFragmentManager.fragments.last() as RegistrationUnsuccessfulFragment
                // The message is set after the screen appears, so its text is polled until it
                // equals the resolved registration_error_4 string.
                waitFor("the message") { failure.binding.descriptionErrorTextView.text.toString() == failure.resolveString(R.string.registration_error_4) }
                assertTrue(failure.binding.backButton.isShown)

                // Back leaves the failure state and should return the host to
                // authRegisterFragment.
                failure.binding.backButton.performClick()
                waitFor("the registration again") { host.navController.currentDestination?.id == R.id.authRegisterFragment }
            }
        }
    }
}
