package com.pelvevan.app.screens.auth.register.job

import android.app.Application
import android.content.Context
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
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.pelvevan.app.R
import org.robolectric.Robolectric
import unnamed.CashierTestWiring
import unnamed.JobDescriptionDirection
import unnamed.JobInfoAdapter
import unnamed.navigateSafely
import org.koin.core.module.Module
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
 * The job form (jobs 6-7) on its screen, JobInfoFragment in the main menu's graph as
 * JobDescriptionDirection opens it for the account (EDIT), against the API stand-in: the player's
 * stored job and employer fill it, a postal code of the wrong form is refused and holds the form
 * back, and the corrected edit is saved to the account and closes the form.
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
            factory { JobInfoAdapter(it.get()) }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun show(): JobInfoFragment {
        val activity = Robolectric.buildActivity(AuthTestWiring.HostActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_App)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val controller = host.navController
        val graph = controller.navInflater.inflate(R.navigation.navigation_main_menu)
        // A blank screen stands for the account settings the form is opened from.
        val before = controller.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
            .apply { id = View.generateViewId(); setClassName(Fragment::class.java.name) }
        graph.addDestination(before)
        graph.setStartDestination(before.id)
        controller.setGraph(graph, null)
        controller.navigateSafely(JobDescriptionDirection(JobDescriptionStrategyType.EDIT), null)
        CashierTestWiring.idle()
        return host.childFragmentManager.fragments.last() as JobInfoFragment
    }

    @Test
    fun theStoredJobFillsTheScreenAPostalCodeOfTheWrongFormHoldsItBackAndTheEditIsSaved() {
        CashierTestWiring.registerPlayer("vida")
        val edit = KoinPlatform.getKoin().get<JobSubmitter>(named(JobDescriptionStrategyType.EDIT))
        runBlocking {
            edit.submitInfo(
                JobInfoFields("it", "developer", "backend services", "LT"),
                EmployerInfoFields("Acme", null, "Kaunas", 2, 1, "44280", "60000000", "12"),
            )
        }
        val fragment = show()
        val binding = fragment.binding
        CashierTestWiring.waitFor("the stored job") { binding.cityField.getText() == "Kaunas" }
        assertEquals(listOf("Acme", "Kaunas", "44280"), listOf(binding.employerNameField, binding.cityField, binding.postalCodeField).map { it.getText() })
        assertTrue(fragment.viewModel.submitEnabled.value!!)

        // A postal code of the wrong form: shown as wrong, the form held back.
        binding.postalCodeField.editText.setText("LV-1050")
        CashierTestWiring.idle()
        assertEquals(ValidationResult.InputErrorState(ValidationError.InvalidPostalCode),
            fragment.viewModel.fieldErrors.value!![JobInfoField.EmployerPostalCode])
        assertFalse(fragment.viewModel.submitEnabled.value!!)

        binding.postalCodeField.editText.setText("44281")
        binding.cityField.editText.setText("Vilnius")
        CashierTestWiring.idle()
        binding.continueButton.performClick()
        val controller = NavHostFragment.findNavController(fragment)
        CashierTestWiring.waitFor("the form to close") { controller.currentDestination?.id != R.id.jobInfoFragment }
        val saved = runBlocking { edit.handleRequest() }!!.tracker!!
        assertEquals(listOf("Vilnius", "44281"), listOf(saved.city, saved.postalCode))
    }
}
