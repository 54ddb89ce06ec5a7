package com.pelvevan.app.screens.auth.forgotpassword

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.login.LoginFragment
import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordViewModel.ForgotPasswordEffect
import com.pelvevan.domain.models.auth.LoginData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordArgs
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordViewModel
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.LoginInteractor
import unnamed.ValidationResult

/**
 * Forgot password: the screen of the sign-in graph, as the login's forgot-password link
 * opens it with the address typed there, with its view model as the app defines it, asks the
 * server for a reset code for the e-mail address typed (a malformed address is refused before any
 * request) and goes back to the login, and the code the player receives sets a new password.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun aResetCodeIsSentForTheTypedAddressAndSetsANewPassword() {
        AuthTestWiring.player("ruta")
        val registrationCode = ApiServer.lastCode("ruta@example.com")
        // The login's forgot-password link takes the address typed there on.
        val host = AuthTestWiring.showLogin("ruta@")
        AuthTestWiring.tapLink((host.current() as LoginFragment).binding.forgotPasswordText, host.getString(R.string.auth_forgot_link))
        val screen = host.current() as ForgotPasswordFragment
        val viewModel = screen.viewModel
        // The address handed in is checked at once; a malformed one is not sent.
        assertTrue(viewModel.uiState.value is ValidationResult.Invalid)
        viewModel.onAction(ForgotPasswordAction.Submit)
        assertNull(viewModel.effectsFlow.value)
        assertEquals(registrationCode, ApiServer.lastCode("ruta@example.com"))

        viewModel.onAction(ForgotPasswordAction.ChangeEmail(" ruta@example.com "))
        assertEquals(ValidationResult.NavigationSuccess, viewModel.uiState.value)
        viewModel.onAction(ForgotPasswordAction.Submit)
        waitFor("the reset code") { viewModel.effectsFlow.value != null }
        assertEquals(ForgotPasswordEffect.Success("ruta@example.com"), viewModel.effectsFlow.value)
        // The sent code goes back to the login.
        waitFor("the login") { host.current() is LoginFragment }

        val code = ApiServer.lastCode("ruta@example.com")
        assertNotNull(code)
        assertTrue(code != registrationCode)
        // The code sets the new password on the set-new-password screen's view model.
        val setNewPassword = KoinPlatform.getKoin().get<SetNewPasswordViewModel> {
            parametersOf(SetNewPasswordArgs(code = code!!, email = "ruta@example.com", mode = SetNewPasswordArgs.Mode.RESET_CODE))
        }
        setNewPassword.newPassword.value = "newSecret456"
        setNewPassword.submitCode()
        waitFor("the new password") { setNewPassword.events.value == SetNewPasswordViewModel.ResetEvent.Close }
        val login = app<LoginInteractor>()
        assertTrue(runBlocking { login.login(LoginData("ruta", "secret123"), false) } is LoginInteractor.LoginResult.IncorrectCredentials)
        assertEquals(LoginInteractor.LoginResult.Success, runBlocking { login.login(LoginData("ruta", "newSecret456"), false) })
    }

    @Test
    fun theAddressHandedInIsShownInTheField() {
        val host = AuthTestWiring.showLogin("ruta@")
        AuthTestWiring.tapLink((host.current() as LoginFragment).binding.forgotPasswordText, host.getString(R.string.auth_forgot_link))
        assertTrue(host.current() is ForgotPasswordFragment)
        // The field shows the address the view model checks and would send.
        compose.onNode(hasSetTextAction()).assert(hasText("ruta@"))
    }
}
