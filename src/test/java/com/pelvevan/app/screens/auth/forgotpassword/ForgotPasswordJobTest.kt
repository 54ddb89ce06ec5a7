package com.pelvevan.app.screens.auth.forgotpassword

import android.app.Application
import androidx.core.os.bundleOf
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordViewModel.ForgotPasswordEffect
import com.pelvevan.domain.models.auth.LoginData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordArgs
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordViewModel
import androidx.test.core.app.ApplicationProvider.getApplicationContext as context
import java.lang.reflect.Proxy
import org.koin.core.module.Module
import unnamed.AccountTestKit
import unnamed.AuthDataSource
import unnamed.Clock
import unnamed.CredentialsRepository
import unnamed.DependencyModule
import unnamed.DialogController
import unnamed.NonNullHolder
import unnamed.SetNewPasswordFactory
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.ForgotPasswordFactory
import unnamed.LoginInteractor
import unnamed.RecoveryRepository
import unnamed.ResetCodeRepository
import unnamed.ValidationResult

/**
 * Job 10, forgot password: the screen of the sign-in graph, with its view model as the app defines
 * it, asks the server for a reset code for the e-mail address typed (a malformed address is
 * refused before any request), and the code the player receives sets a new password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgotPasswordJobTest {

    @Before
    fun start() = CashierTestWiring.start(Module().also(DependencyModule()), AccountTestKit.repositoryModule(context()), AuthTestWiring.authModule(), module {
        factory { RecoveryRepository(get()) }
        factory { ResetCodeRepository(get()) }
        factory { ForgotPasswordFactory(0).invoke(this, it) as ForgotPasswordViewModel }
        // what the set-new-password screen's factory resolves besides the sign-in data source
        factory { CredentialsRepository(get()) }
        factory { DialogController() }
        factory { NonNullHolder(get<AuthDataSource>()) }
        // a media clock the view model takes and the reset never calls
        single { Proxy.newProxyInstance(Clock::class.java.classLoader, arrayOf(Clock::class.java)) { _, _, _ -> null } as Clock }
        factory { SetNewPasswordFactory(0).invoke(this, it) as SetNewPasswordViewModel }
    })

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun aResetCodeIsSentForTheTypedAddressAndSetsANewPassword() {
        AuthTestWiring.player("ruta")
        val registrationCode = ApiServer.lastCode("ruta@example.com")
        val host = AuthTestWiring.showInSignIn(R.id.forgotPasswordFragment, bundleOf("email" to "ruta@"))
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
        assertTrue(host.current() is ForgotPasswordFragment)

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
}
