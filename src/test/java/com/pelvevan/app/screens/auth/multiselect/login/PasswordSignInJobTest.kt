package com.pelvevan.app.screens.auth.multiselect.login

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.SessionRepository

/**
 * The multiselect sign-in, the password step: LoginViewModel2 as its definition builds it, over
 * the login use case against the API stand-in. A wrong password is reported as invalid
 * credentials and opens no session (the right one, on the screen: LoginSelectionJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class PasswordSignInJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun aWrongPasswordIsReportedAsInvalidCredentials() {
        AuthTestWiring.player("jurgita")
        val viewModel = app<LoginViewModel2>()

        viewModel.login.value = "jurgita"
        viewModel.password.value = "not-her-password"
        viewModel.submit()
        waitFor("the wrong password") { viewModel.loginErrors.value != null }
        assertTrue(viewModel.loginErrors.value is LoginViewModel2.LoginError.InvalidCredentials)
        assertNull(viewModel.actionEvents.value)
        assertFalse(app<SessionRepository>().sessionActive.value)
    }
}
