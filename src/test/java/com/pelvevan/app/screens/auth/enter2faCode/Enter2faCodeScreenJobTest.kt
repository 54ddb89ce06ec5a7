package com.pelvevan.app.screens.auth.enter2faCode

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.fragment.NavHostFragment
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.multiselect.login.CredentialsFragment
import com.pelvevan.app.screens.auth.verify.VerificationTypeSelectionFragment
import com.pelvevan.app.screens.pin.PinFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.AuthApi
import unnamed.AuthDataSource
import unnamed.AuthTestWiring
import unnamed.AuthenticationRequest
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.LoginToEnter2faCodeAction
import unnamed.PersonalApi
import unnamed.SessionRepository

/**
 * The two-factor code on its screen: with two-factor sign-in on, the password step of the sign-in graph opens the
 * code screen (action_login_to_enter2faCode); a wrong code is refused by the operator and shown on
 * the field, the mailed one signs in and goes on to the create-PIN screen (a player the operator
 * has blacklisted goes on to the gambling contract update instead: LobbyPopoverJobTest, from the
 * lobby's sign-in); one it asks to verify the account to the verification (toVerification) of that id. A registration waiting for its activation (the
 * login's action_login_to_enter2faCode with its id) is activated by the phone's code.
 */
@RunWith(RobolectricTestRunner::class)
class Enter2faCodeScreenJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    /** Vaiva, with two-factor sign-in on, gives her password in the sign-in graph: the code screen opens. */
    private fun codeScreen(): NavHostFragment {
        AuthTestWiring.player("vaiva")
        runBlocking {
            // The player turns two-factor sign-in on and signs out.
            app<PersonalApi>().authenticate(AuthenticationRequest("secret123", enabled = true))
            app<PersonalApi>().authenticate(AuthenticationRequest("secret123", true, ApiServer.lastCode("vaiva")))
            app<AuthDataSource>().logout()
        }
        val host = AuthTestWiring.showInSignIn(R.id.credentialsScreen)
        val credentials = host.current() as CredentialsFragment
        credentials.binding.usernameField.editText.setText("vaiva")
        credentials.binding.passwordField.editText.setText("secret123")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        credentials.binding.loginButton.performClick()
        waitFor("the code screen") { host.current() is Enter2faCodeFragment }
        return host
    }

    private val confirm get() = compose.onNodeWithText("Account data enter 2FA code repeat enter phone number")

    @Test
    fun theMailedCodeSignsInOnTheCodeScreenAfterAWrongOne() {
        val host = codeScreen()
        val code = ApiServer.lastCode("vaiva")!!
        val field = compose.onNode(hasSetTextAction())

        field.performTextInput(if (code == "000000") "111111" else "000000")
        confirm.performClick()
        waitFor("the refusal") { shown("Account data enter 2FA code error") }
        assertFalse(app<SessionRepository>().sessionActive.value)

        field.performTextReplacement(code)
        // The button takes one tap per 600 ms of wall time.
        Thread.sleep(600)
        confirm.performClick()
        waitFor("the create-PIN step") { host.current() is PinFragment }
        assertTrue(app<SessionRepository>().sessionActive.value)
    }

    @Test
    fun thePhonesCodeActivatesTheWaitingRegistration() {
        val registration = runBlocking {
            app<AuthApi>().register(mapOf("email" to "egle@example.com", "phone_number" to "+37060000033"))
        }.verificationId!!
        val args = LoginToEnter2faCodeAction(
            FlowType.ACTIVATE_REGISTRATION, SuccessAction.CLOSE, "egle@example.com", "secret123", registration
        ).arguments
        val host = AuthTestWiring.showInSignIn(R.id.enter2faCodeFragment, args)
        compose.onNode(hasSetTextAction()).performTextInput(ApiServer.lastCode("+37060000033")!!)
        confirm.performClick()
        waitFor("the sign-in closed") { host.requireActivity().isFinishing }
        runBlocking { app<PersonalApi>().getBalances() }
    }

    @Test
    fun aPlayerAskedToVerifyGoesOnToTheVerification() {
        val host = codeScreen()
        ApiServer.requireVerification("vaiva", 7)
        compose.onNode(hasSetTextAction()).performTextInput(ApiServer.lastCode("vaiva")!!)
        confirm.performClick()
        waitFor("the verification") { host.current() is VerificationTypeSelectionFragment }
        assertEquals(7, host.current().requireArguments().getInt("registrationId"))
    }
}
