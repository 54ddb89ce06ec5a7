package com.pelvevan.app.screens.auth.enter2faCode

import com.pelvevan.domain.models.auth.LoginData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer
import unnamed.AuthTestWiring
import unnamed.AuthenticationRequest
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.LoginInteractor
import unnamed.LoginStateHolder
import unnamed.PersonalApi
import unnamed.SessionRepository
import unnamed.ValidationError
import unnamed.ValidationResult

/**
 * Job 8, two-factor sign-in: after the password, the code screen's view model (as its definition
 * builds it) signs the player in with the code the operator sent. A wrong code is refused by the
 * operator and flags the field; the right one signs in and, as the brand offers a PIN and the
 * player has none, goes on to create one.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFactorLoginJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theMailedCodeSignsInAndAWrongOneIsRefused() {
        AuthTestWiring.player("dovile")
        runBlocking {
            // The player turns two-factor sign-in on and signs out.
            app<PersonalApi>().authenticate(AuthenticationRequest("secret123", enabled = true))
            app<PersonalApi>().authenticate(AuthenticationRequest("secret123", true, ApiServer.lastCode("dovile")))
            app<unnamed.AuthDataSource>().logout()
            // The password step: the operator mails a code and the code screen opens.
            assertEquals(LoginInteractor.LoginResult.TwoFactorAuthenticationNeeded,
                app<LoginInteractor>().login(LoginData("dovile", "secret123"), false))
        }
        val code = ApiServer.lastCode("dovile")
        assertNotNull(code)
        val params = Enter2faCodeViewModel.Params.Login(SuccessAction.CLOSE, true, "dovile", "secret123")
        val viewModel = KoinPlatform.getKoin().get<Enter2faCodeViewModel> { parametersOf(params) }

        viewModel.handleAction(Action.ConfirmCode(if (code == "000000") "111111" else "000000"))
        waitFor("the wrong code") { viewModel.screenErrors.value != null }
        assertEquals(ValidationResult.Invalid(ValidationError.InvalidCode), viewModel.screenState.value.validation)
        assertNull(viewModel.eventSink.value)

        viewModel.handleAction(Action.ConfirmCode(code!!))
        waitFor("the sign-in") { viewModel.eventSink.value != null }
        assertEquals(Enter2faCodeViewModel.Effect.CreatePin, viewModel.eventSink.value)
        assertTrue(app<SessionRepository>().isLoggedIn())
        assertEquals(true, app<LoginStateHolder>().loggedIn.replayCache.single())
    }
}
