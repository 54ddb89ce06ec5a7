package com.pelvevan.app.screens.auth.enter2faCode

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
import unnamed.AuthApi
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.ValidationResult
import unnamed.ViewModelFactory

/**
 * The code screen of a phone registration: its view model as AppModuleDefinitions builds
 * it (ViewModelFactory kind 0) sends another number for the waiting registration, and the code
 * goes to that number; a number of the wrong form is refused on the device.
 */
@RunWith(RobolectricTestRunner::class)
class Enter2faCodeJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theCodeGoesAgainToTheNumberTyped() {
        val registration = runBlocking {
            app<AuthApi>().register(mapOf("email" to "ruta@example.com", "phone_number" to "+37060000011"))
        }.verificationId!!
        assertNotNull(ApiServer.lastCode("+37060000011"))
        val viewModel = KoinPlatform.getKoin().get<Enter2faCodeViewModel2> { parametersOf(registration) }

        viewModel.codeInput.value = "6000"
        viewModel.verifyCode()
        CashierTestWiring.idle()
        assertTrue(viewModel.verifyState.value is ValidationResult.Invalid)
        assertNull(viewModel.events.value)

        viewModel.codeInput.value = "60000022"
        viewModel.verifyCode()
        waitFor("the new number") { viewModel.events.value != null }
        assertEquals(Enter2faCodeViewModel2.Event.Verified, viewModel.events.value)
        assertNotNull(ApiServer.lastCode("+37060000022"))
    }
}
