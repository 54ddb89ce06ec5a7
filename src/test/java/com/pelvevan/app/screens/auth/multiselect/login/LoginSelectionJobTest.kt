package com.pelvevan.app.screens.auth.multiselect.login

import android.os.Looper
import com.pelvevan.app.R
import com.pelvevan.app.screens.pin.PinFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.SessionRepository
import unnamed.ValidationError
import unnamed.ValidationResult

/**
 * The multiselect sign-in through its screens in the sign-in graph: the login selection's e-mail
 * option opens the password step, whose login button with nothing typed marks both fields and sends
 * nothing; the player's login and password sign in and go on to the create-PIN screen. The login
 * selection's Smart-ID option opens the Smart-ID screen, which refuses a personal code of the wrong
 * form on the field; its Mobile-ID option opens the M-signature screen, which refuses a phone
 * number of the wrong length on the field.
 */
@RunWith(RobolectricTestRunner::class)
class LoginSelectionJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theEmailOptionSignsThePlayerInWithTheirPassword() {
        AuthTestWiring.player("egle")
        val host = AuthTestWiring.showInSignIn(R.id.loginSelectionFragment)
        val selection = host.current() as LoginSelectionFragment
        selection.binding.emailIcon.performClick()
        CashierTestWiring.idle()
        val screen = host.current() as CredentialsFragment

        // Nothing typed: both fields are marked and nothing is sent.
        screen.binding.loginButton.performClick()
        CashierTestWiring.idle()
        assertNotNull(screen.binding.usernameField.error)
        assertNotNull(screen.binding.passwordField.error)
        assertFalse(app<SessionRepository>().sessionActive.value)

        screen.binding.usernameField.editText.setText("egle")
        screen.binding.passwordField.editText.setText("secret123")
        // Taps closer than the debounce interval count once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.loginButton.performClick()
        waitFor("the sign-in") { app<SessionRepository>().sessionActive.value }
        // The brand offers a PIN: the next step is the create-PIN screen.
        waitFor("the create-PIN step") { host.current() is PinFragment }
    }

    @Test
    fun theSmartIdOptionAsksForAPersonalCodeOfTheRightForm() {
        val host = AuthTestWiring.showInSignIn(R.id.loginSelectionFragment)
        (host.current() as LoginSelectionFragment).binding.smartIdButton.performClick()
        CashierTestWiring.idle()
        val screen = host.current() as SmartidFragment

        // A personal code a digit short: refused on the field, no Smart-ID session starts.
        screen.binding.personalCodeInput.editText.setText("3900101000")
        screen.binding.nextButton.performClick()
        waitFor("the code check") { screen.viewModel.result.value != null }
        assertEquals(ValidationResult.InputErrorState(ValidationError.InvalidFormat), screen.viewModel.result.value)
        assertNotNull(screen.binding.personalCodeInput.error)
        assertEquals(R.id.smartidFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theMobileIdOptionAsksForAPhoneNumberOfTheRightLength() {
        val host = AuthTestWiring.showInSignIn(R.id.loginSelectionFragment)
        (host.current() as LoginSelectionFragment).binding.mobileIdButton.performClick()
        CashierTestWiring.idle()
        val screen = host.current() as MsignatureFragment

        // A phone number a digit short: refused on the field, no Mobile-ID session starts.
        screen.binding.phoneInput.editText.setText("39001010000")
        screen.binding.pinInput.editText.setText("6123456")
        screen.binding.continueButton.performClick()
        waitFor("the number check") { screen.viewModel.pinValidation.value != null }
        assertEquals(ValidationResult.InputErrorState(ValidationError.InvalidFormat), screen.viewModel.pinValidation.value)
        assertNotNull(screen.binding.pinInput.error)
        assertEquals(R.id.msignatureFragment, host.navController.currentDestination?.id)
    }
}
