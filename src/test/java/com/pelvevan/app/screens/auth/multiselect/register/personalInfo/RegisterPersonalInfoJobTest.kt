package com.pelvevan.app.screens.auth.multiselect.register.personalInfo

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.domain.models.auth.RegisterDataBundle
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountTestKit
import unnamed.AnalyticsEvent
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.DependencyModule
import unnamed.EventChannel2
import unnamed.FieldKey
import unnamed.Gender
import unnamed.LoginUseCase2Factory
import unnamed.ProviderHolder2Factory
import unnamed.RegisterPersonalInfoViewModelDefinition
import unnamed.RegistrationLoginUseCase
import unnamed.TermsData
import unnamed.ValidationError
import unnamed.ValidationResult

/**
 * Job 6, the registration's personal-info step through RegisterPersonalInfoViewModelDefinition
 * (as AppModuleDefinitions registers it): the ten-year contract comes preselected, a personal code
 * of the wrong form is refused on the device, and a valid one is checked with the API stand-in,
 * whose answer fills the gender and the birth date into the form and the registration's bundle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterPersonalInfoJobTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CashierTestWiring.start(Module().also(DependencyModule()), AccountTestKit.repositoryModule(context), AuthTestWiring.authModule(), module {
            single<EventChannel2> { object : EventChannel2 {
                override fun logEvent(event: AnalyticsEvent) = Unit
                override fun logLong(value: Long?) = Unit
                override fun setUserId(userId: String?) = Unit
            } }
            single { RegisterDataBundle() }
            factory { ProviderHolder2Factory(1).invoke(this, it) }
            single { LoginUseCase2Factory(1, 0).invoke(this, it) }
            factory { RegistrationLoginUseCase(get(), get(), get(), get(), get()) }
            factory { RegisterPersonalInfoViewModelDefinition(0).invoke(this, it) }
        })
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
