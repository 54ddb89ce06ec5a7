package com.pelvevan.app.screens.auth.multiselect.register.personalInfo

import com.pelvevan.domain.models.auth.RegisterDataBundle
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.FieldKey
import unnamed.Gender
import unnamed.RegisterPersonalInfoViewModelDefinition
import unnamed.TermsData
import unnamed.ValidationError
import unnamed.ValidationResult

/**
 * The registration's personal-info step through RegisterPersonalInfoViewModelDefinition
 * (as AppModuleDefinitions registers it, run under App from the manifest): the ten-year contract comes preselected, a personal code
 * of the wrong form is refused on the device, and a valid one is checked with the API stand-in,
 * whose answer fills the gender and the birth date into the form and the registration's bundle.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterPersonalInfoJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun aValidPersonalCodeFillsGenderAndBirthDate() {
        val viewModel = app<RegisterPersonalInfoViewModel>()
        val bundle = app<RegisterDataBundle>()
        assertEquals(TermsData.Year10, bundle.registrationContract)

        // one digit short: refused on the device, not stored and not looked up
        viewModel.setSsn("3900101000")
        CashierTestWiring.idle()
        assertEquals(ValidationResult.InputErrorState(ValidationError.InvalidFormat), viewModel.uiState.value.ssnError)
        assertNull(bundle.personalData[FieldKey.SsnFull])

        viewModel.setLastName("  Petraitis   Jonaitis")
        assertEquals("Petraitis Jonaitis", viewModel.uiState.value.lastName)
        assertEquals(ValidationResult.Valid, viewModel.uiState.value.lastNameError)

        viewModel.setSsn(" 39001010000 ")
        waitFor("the personal code check") { viewModel.uiState.value.gender != null }
        val state = viewModel.uiState.value
        assertEquals(ValidationResult.Valid, state.ssnError)
        assertEquals(Gender.Male, state.gender)
        assertEquals(ZonedDateTime.of(1990, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC), state.dob)
        assertFalse(state.loading)
        assertEquals("39001010000", bundle.personalData[FieldKey.SsnFull])
        assertEquals(Gender.Male, bundle.personalData[FieldKey.Gender])
    }
}
