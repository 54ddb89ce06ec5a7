package com.pelvevan.app.screens.auth.dynamicregistration

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.navigation.fragment.NavHostFragment
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.login.LoginFragment
import com.pelvevan.app.screens.auth.verify.VerificationTypeSelectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.DynamicRegistrationViewModel
import unnamed.SessionRepository

/**
 * The server-driven registration, on its screen in the sign-in graph as the login's header
 * icon opens it (DynamicFlowArgs), run under App from the manifest with the app's own graph, against
 * the registration steps of the API stand-in: sent empty, the first step marks its fields and sends nothing; filled in over three steps (account, personal
 * details, the e-mailed code) it makes the player, who is then signed in. An e-mail address the
 * operator already holds is refused on its field, with the step's message.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicRegistrationJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /** The registration as the login's header icon opens it; the icon shows. */
    private fun openFromLogin(): NavHostFragment {
        val host = AuthTestWiring.showInSignIn(R.id.loginFragment)
        val icon = (host.current() as LoginFragment).binding.headerIcon
        assertTrue(icon.isShown && icon.width > 0 && icon.height > 0)
        icon.performClick()
        CashierTestWiring.idle()
        assertTrue(host.current() is DynamicRegistrationFragment)
        return host
    }

    private fun shows(tag: String) = compose.onAllNodes(androidx.compose.ui.test.hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty()

    private fun tap(tag: String) {
        compose.onNodeWithTag(tag).performScrollTo().performClick()
    }

    private fun step(vararg values: Pair<String, String>) {
        values.forEach { (field, value) -> compose.onNodeWithTag(field).performTextInput(value) }
    }

    @Test
    fun aPlayerRegistersOverTheServersStepsAfterSendingAnEmptyStep() {
        openFromLogin()
        waitFor("the first step") { shows("Email") }

        // Sent empty: the required fields are marked and nothing goes to the operator.
        tap("RegistrationSubmit")
        waitFor("the marked fields") { shows("EmailError") && shows("LoginError") }
        assertTrue(shows("Email") && !shows("FirstName"))

        step("Email" to "egle@example.com", "Login" to "egle", "Password" to "Secret123!x", "Phone" to "+37060000077")
        tap("RegistrationSubmit")
        waitFor("the personal details") { shows("FirstName") }
        step("FirstName" to "Eglė", "LastName" to "Tester", "DateOfBirth" to "1990-05-01", "Address" to "Main 1",
            "City" to "Vilnius", "PostalCode" to "01100")
        tap("Province:1")
        tap("Terms")
        tap("RegistrationSubmit")
        waitFor("the code step") { shows("VerificationCode") }

        step("VerificationCode" to ApiServer.lastCode("egle@example.com"))
        tap("RegistrationSubmit")
        waitFor("the signed-in player") { app<SessionRepository>().userStatus.value != null }
        assertTrue(app<SessionRepository>().isLoggedIn())
        assertEquals("egle", app<SessionRepository>().userStatus.value?.login)
    }

    @Test
    fun anEMailTheOperatorHoldsIsRefusedOnItsField() {
        AuthTestWiring.player("onaite")
        val host = openFromLogin()
        waitFor("the first step") { shows("Email") }
        // A field typed in marks none of the fields not yet filled.
        step("Email" to "onaite@example.com")
        assertTrue(!shows("LoginError"))
        step("Login" to "onaite2", "Password" to "Secret123!x", "Phone" to "+37060000078")
        tap("RegistrationSubmit")
        waitFor("the operator's refusal") { shows("EmailError") }
        assertTrue(!shows("LoginError") && !shows("FirstName"))
        // The step's general message goes to the screen's error dialog.
        assertTrue((host.current() as DynamicRegistrationFragment).viewModel.fieldError.value != null)
    }

    /** A registration the operator holds for verification (Google's callback) goes on to the e-ID verification of that registration. */
    @Test
    fun aRegistrationThatNeedsVerificationOpensItsVerification() {
        val host = openFromLogin()
        waitFor("the first step") { shows("Email") }
        (host.current() as DynamicRegistrationFragment).viewModel.navigationAction.value =
            DynamicRegistrationViewModel.NavigationEvent.Verification(7, false)
        waitFor("the verification") { host.current() is VerificationTypeSelectionFragment }
        assertEquals(7, (host.current() as VerificationTypeSelectionFragment).viewModel.registrationId)
    }
}
