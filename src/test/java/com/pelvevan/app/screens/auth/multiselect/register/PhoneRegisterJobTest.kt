package com.pelvevan.app.screens.auth.multiselect.register

import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.waitFor
import unnamed.ValidationResult
import unnamed.launchFlowWithDefaults

/**
 * Registration by phone: the form's view model from the app's own graph (run
 * under App from the manifest) sends the filled
 * registration; an address already in use is refused and shown, a new one registers and the
 * code goes to the phone typed (with the brand's prefix).
 */
@RunWith(RobolectricTestRunner::class)
class PhoneRegisterJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /** The registration form's submit as its screen runs it: only a valid form is sent. */
    private fun PhoneRegisterViewModel.fillAndSubmit(email: String, phone: String) {
        CashierTestWiring.idle()
        this.email.update(email)
        this.phone.update(phone)
        phoneValidation.update(ValidationResult.NavigationSuccess)
        codeValidation.update(ValidationResult.NavigationSuccess)
        privacyAccepted.update(true)
        marketingAccepted.update(false)
        termsAccepted.update(true)
        assertTrue(isFormValid())
        launchFlowWithDefaults(::setGlobalProgressVisibility, ::showErrorDialog) { registerSubmit() }
    }

    @Test
    fun aUsedAddressIsRefusedAndANewOneRegistersWithTheCodeSentToThePhone() {
        AuthTestWiring.player("vakaris")
        val used = KoinPlatform.getKoin().get<PhoneRegisterViewModel> { parametersOf(CodeMode.DefaultMode) }
        used.termsAccepted.update(false)
        assertFalse(used.isFormValid())
        used.fillAndSubmit("vakaris@example.com", "60000077")
        waitFor("the refusal") { used.screenErrors.value != null }
        assertNull(used.events.value)
        assertNull(ApiServer.lastCode("+37060000077"))

        val viewModel = KoinPlatform.getKoin().get<PhoneRegisterViewModel> { parametersOf(CodeMode.DefaultMode) }
        viewModel.fillAndSubmit("aiste@example.com", "60000077")
        waitFor("the registration") { viewModel.events.value != null }
        assertEquals(PhoneRegisterViewModel.Event.Registered, viewModel.events.value)
        assertNotNull(ApiServer.lastCode("+37060000077"))
    }
}
