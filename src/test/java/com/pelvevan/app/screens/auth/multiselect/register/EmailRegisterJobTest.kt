package com.pelvevan.app.screens.auth.multiselect.register

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.waitFor
import unnamed.ValidationError
import unnamed.ValidationResult

/**
 * Registration by e-mail with credentials: the form's view model from the app's own graph (run
 * under App from the manifest)
 * checks the password rules, then asks the server whether the address and the phone are in use;
 * a weak password keeps the form from being sent, an address in use is shown on its field, and
 * free ones let the registration go on.
 */
@RunWith(RobolectricTestRunner::class)
class EmailRegisterJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /** The credentials as the screen takes them: each field through the view model's own validator. */
    private fun EmailRegisterViewModel.fill(email: String, password: String) {
        CashierTestWiring.idle()
        this.email.update(email)
        emailValidation.update(ValidationResult.NavigationSuccess)
        phone.update("60000077")
        phoneValidation.update(ValidationResult.NavigationSuccess)
        this.password.update(password)
        passwordValidation.update(passwordRule.validate(password))
        confirmPassword.update(password)
        confirmValidation.update(confirmPasswordValidator.convert(password))
        termsAccepted.update(true)
    }

    @Test
    fun aWeakPasswordAndAnAddressInUseAreRefusedAndFreeOnesGoOn() {
        AuthTestWiring.player("vakaris")
        val viewModel = KoinPlatform.getKoin().get<EmailRegisterViewModel>()
        viewModel.fill("vakaris@example.com", "vakaris")
        assertTrue(viewModel.passwordValidation.value is ValidationResult.Invalid)
        assertFalse(viewModel.isFormValid())

        viewModel.fill("vakaris@example.com", "Vilnius-2026")
        viewModel.submit()
        waitFor("the e-mail check") { viewModel.emailValidation.value is ValidationResult.Invalid }
        assertEquals(ValidationResult.Invalid(ValidationError.Required), viewModel.emailValidation.value)
        assertNull(viewModel.uiEvents.value)

        viewModel.fill("aiste@example.com", "Vilnius-2026")
        viewModel.submit()
        waitFor("the checks") { viewModel.uiEvents.value != null }
        assertEquals(EmailRegisterViewModel.EmailState.Verified, viewModel.uiEvents.value)
        assertEquals("+37060000077", viewModel.bundle.personalData[unnamed.FieldKey.Phone])
        // The consent ticked is kept as the marketing consent given.
        assertEquals(true, viewModel.bundle.consentData[unnamed.ConsentItem.Marketing])
    }
}
