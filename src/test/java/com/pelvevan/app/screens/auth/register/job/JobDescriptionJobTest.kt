package com.pelvevan.app.screens.auth.register.job

import android.app.Application
import android.content.Context
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.domain.models.JobDescriptionStrategyType
import com.pelvevan.domain.models.auth.EmployerInfoFields
import com.pelvevan.domain.models.auth.JobInfoFields
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import unnamed.AccountTestKit
import unnamed.AppConfig
import unnamed.LithuaniaAppConfig
import unnamed.AddressCompleteService
import unnamed.AddressRepositoryFactory
import unnamed.AuthTestWiring
import unnamed.CardRepositoryFactory
import unnamed.CashierTestWiring
import unnamed.DependencyHolder2
import unnamed.DependencyModule
import unnamed.EditJobSubmitterDefinition
import unnamed.GetProvincesUseCase
import unnamed.JobDescriptionViewModelDefinition
import unnamed.JobInfoField
import unnamed.JobSubmitter
import unnamed.KeyHolder
import unnamed.KeyedItemLoaderFactory
import unnamed.PersonalInfoSource
import unnamed.PersonalInfoSourceFactory
import unnamed.ProvinceCache
import unnamed.ProvincesApi
import unnamed.RegisterDataBundleDefinition
import unnamed.RegistrationJobSubmitterDefinition
import unnamed.ServiceFactory12
import unnamed.ServiceFactory13
import unnamed.ServiceFactory2
import unnamed.SuspendBooleanAction
import unnamed.ValidationError
import unnamed.ValidationResult
import unnamed.ViewModelHolder3Factory

/**
 * The job form's view model through JobDescriptionViewModelDefinition against the API stand-in:
 * the player's stored job and employer fill it (the province and country names from their ids),
 * and a postal code of the wrong form is refused and holds the form back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobDescriptionJobTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CashierTestWiring.start(Module().also(DependencyModule()), AccountTestKit.repositoryModule(context), AuthTestWiring.authModule(), module {
            single<AppConfig> { LithuaniaAppConfig() }
            factory { ServiceFactory13(1).invoke(this, it) as unnamed.ContextHolder3 }
            factory { ServiceFactory2(1).invoke(this, it) as unnamed.StateHolder3 }
            factory { ViewModelHolder3Factory(1).invoke(this, it) }
            single { RegisterDataBundleDefinition(0, 0).invoke(this, it) }
            factory(named(JobDescriptionStrategyType.EDIT)) { EditJobSubmitterDefinition(0).invoke(this, it) }
            factory(named(JobDescriptionStrategyType.REGISTRATION)) { RegistrationJobSubmitterDefinition(0).invoke(this, it) }
            factory { ServiceFactory12(1).invoke(this, it) as DependencyHolder2 }
            single { get<Retrofit>().create(ProvincesApi::class.java) }
            single { ProvinceCache(get(), get()) }
            factory { GetProvincesUseCase(get(), get()) }
            factory { PersonalInfoSourceFactory(1).invoke(this, it) }
            // The address lookup (Canada Post's service): built, but this job searches nothing.
            single { get<Retrofit>().create(AddressCompleteService::class.java) }
            single<KeyHolder> { object : KeyHolder { override fun getKey() = "" } }
            factory { CardRepositoryFactory(1).invoke(this, it) }
            single<SuspendBooleanAction> { object : SuspendBooleanAction {
                override suspend fun run(state: Boolean): Any? = get<PersonalInfoSource>().fetchAll(state)
            } }
            factory { KeyedItemLoaderFactory(1, 0).invoke(this, it) }
            factory { AddressRepositoryFactory(2).invoke(this, it) }
            factory { JobDescriptionViewModelDefinition(0).invoke(this, it) }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theStoredJobFillsTheFormAndAPostalCodeOfTheWrongFormHoldsItBack() {
        CashierTestWiring.registerPlayer("vida")
        runBlocking {
            KoinPlatform.getKoin().get<JobSubmitter>(named(JobDescriptionStrategyType.EDIT)).submitInfo(
                JobInfoFields("it", "developer", "backend services", "LT"),
                EmployerInfoFields("Acme", null, "Kaunas", 2, 1, "44280", "60000000", "12"),
            )
        }
        val viewModel = KoinPlatform.getKoin().get<JobDescriptionViewModel> {
            parametersOf(bundleOf("strategyType" to JobDescriptionStrategyType.EDIT))
        }
        CashierTestWiring.waitFor("the form's checks") { viewModel.fieldErrors.value != null || viewModel.errors.value != null }
        viewModel.errors.value?.let { throw it }

        assertEquals(listOf("it", "developer", "backend services", "Acme", "Kaunas", "Kaunas County", "44280", "Lithuania"),
            listOf(viewModel.employerNameInput, viewModel.titleInput, viewModel.secondaryInput, viewModel.employerNameText,
                viewModel.cityInput, viewModel.cityNameInput, viewModel.postalCodeInput, viewModel.countryInput).map { it.value })
        assertEquals(ValidationResult.NavigationSuccess, viewModel.fieldErrors.value!![JobInfoField.EmployerPostalCode])
        assertEquals(null, viewModel.fieldErrors.value!![JobInfoField.EmployerAddress])
        assertTrue(viewModel.submitEnabled.value!!)

        viewModel.postalCodeInput.value = "LV-1050"
        viewModel.validateFields()
        assertEquals(ValidationResult.InputErrorState(ValidationError.InvalidPostalCode),
            viewModel.fieldErrors.value!![JobInfoField.EmployerPostalCode])
        assertFalse(viewModel.submitEnabled.value!!)
    }
}
