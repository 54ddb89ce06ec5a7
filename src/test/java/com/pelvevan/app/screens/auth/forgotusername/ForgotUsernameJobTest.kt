package com.pelvevan.app.screens.auth.forgotusername

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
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
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.waitFor
import unnamed.ForgotUsernameViewModelDefinition
import unnamed.RecoveryRepository
import unnamed.ValidationResult

/**
 * Job 10, forgot username: the view model as the app defines it sends the player's login to the
 * e-mail address typed; a malformed address is refused before any request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgotUsernameJobTest {

    @Before
    fun start() = CashierTestWiring.start(AuthTestWiring.authModule(), module {
        factory { RecoveryRepository(get()) }
        factory { ForgotUsernameViewModelDefinition(0).invoke(this, it) }
    })

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theLoginIsSentToTheTypedAddress() {
        AuthTestWiring.player("jonas")
        val viewModel = KoinPlatform.getKoin().get<ForgotUsernameViewModel> { parametersOf("jonas@") }
        assertTrue(viewModel.emailValidationState.value is ValidationResult.Invalid)
        viewModel.submit()
        CashierTestWiring.idle()
        assertNull(viewModel.navigation.value)
        assertNull(ApiServer.lastLoginReminder("jonas@example.com"))

        viewModel.updateEmail(" jonas@example.com ", true)
        viewModel.submit()
        waitFor("the reminder") { viewModel.navigation.value != null }
        assertEquals(ForgotUsernameViewModel.Navigation.Success("jonas@example.com"), viewModel.navigation.value)
        assertEquals("jonas", ApiServer.lastLoginReminder("jonas@example.com"))
    }
}
