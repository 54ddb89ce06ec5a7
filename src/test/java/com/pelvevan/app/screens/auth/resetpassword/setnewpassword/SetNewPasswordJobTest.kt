package com.pelvevan.app.screens.auth.resetpassword.setnewpassword

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import com.pelvevan.app.R
import com.pelvevan.domain.models.auth.LoginData
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import unnamed.AccountTestKit
import unnamed.AuthDataSource
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.idle
import unnamed.CashierTestWiring.waitFor
import unnamed.Clock
import unnamed.CredentialsRepository
import unnamed.DependencyModule
import unnamed.DialogController
import unnamed.LoginInteractor
import unnamed.NonNullHolder
import unnamed.RecoveryRepository
import unnamed.SetNewPasswordFactory
import androidx.test.core.app.ApplicationProvider.getApplicationContext as context

/**
 * Job 10, set a new password from the reset link: SetNewPasswordFragment in the sign-in graph with
 * the link's code, as ResetPasswordBottomSheet starts it. A repeat that does not match the new
 * password is held back; a matching one sets the password with the operator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetNewPasswordJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() = CashierTestWiring.start(Module().also(DependencyModule()), AccountTestKit.repositoryModule(context()), AuthTestWiring.authModule(), module {
        single<Context> { context() }
        factory { RecoveryRepository(get()) }
        factory { CredentialsRepository(get()) }
        factory { DialogController() }
        factory { NonNullHolder(get<AuthDataSource>()) }
        // a media clock the view model takes and the reset never calls
        single { Proxy.newProxyInstance(Clock::class.java.classLoader, arrayOf(Clock::class.java)) { _, _, _ -> null } as Clock }
        factory { SetNewPasswordFactory(0).invoke(this, it) as SetNewPasswordViewModel }
    })

    @After
    fun stop() = CashierTestWiring.stop()

    private fun type(field: Int, text: String) {
        compose.onAllNodes(hasSetTextAction())[field].performTextInput(text)
        idle()
    }

    @Test
    fun theLinksCodeSetsANewPasswordOnceTheRepeatMatches() {
        AuthTestWiring.player("ruta")
        runBlocking { app<RecoveryRepository>().api.requestPasswordReset("ruta@example.com") }
        val code = ApiServer.lastCode("ruta@example.com")!!
        val host = AuthTestWiring.showInSignIn(R.id.setNewPasswordFragment, bundleOf("setNewPasswordArgs" to SetNewPasswordArgs(code)))
        val screen = host.current() as SetNewPasswordFragment

        type(0, "newSecret456!A")
        type(1, "newSecret456!B")
        compose.onNodeWithText(screen.getString(R.string.set_new_password_submit)).performScrollTo().performClick()
        idle()
        // The repeat does not match: the screen says so and stays.
        compose.onNodeWithText(screen.getString(R.string.set_new_password_register_need_match_confirmpassword)).assertExists()
        assertTrue(host.current() is SetNewPasswordFragment)

        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("newSecret456!A")
        // The button takes one tap per 600 ms of wall time (its debounce).
        Thread.sleep(700)
        idle()
        compose.onNodeWithText(screen.getString(R.string.set_new_password_submit)).performScrollTo().performClick()
        waitFor("the new password") { idle(); host.requireActivity().isFinishing }
        val login = app<LoginInteractor>()
        assertTrue(runBlocking { login.login(LoginData("ruta", "secret123"), false) } is LoginInteractor.LoginResult.IncorrectCredentials)
        assertEquals(LoginInteractor.LoginResult.Success, runBlocking { login.login(LoginData("ruta", "newSecret456!A"), false) })
    }
}
