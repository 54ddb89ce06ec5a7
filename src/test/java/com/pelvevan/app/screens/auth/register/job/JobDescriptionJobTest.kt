package com.pelvevan.app.screens.auth.register.job

import com.pelvevan.domain.models.JobDescriptionStrategyType
import com.pelvevan.domain.models.auth.EmployerInfoFields
import com.pelvevan.domain.models.auth.JobInfoFields
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.pelvevan.app.R
import unnamed.CashierTestWiring
import unnamed.JobDescriptionDirection
import unnamed.navigateSafely
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import unnamed.AuthTestWiring
import unnamed.JobInfoField
import unnamed.JobSubmitter
import unnamed.ValidationError
import unnamed.ValidationResult

/**
 * The job form on its screen, JobInfoFragment in the main menu's graph as
 * JobDescriptionDirection opens it for the account (EDIT), run under App from the manifest with the
 * app's own graph, against the API stand-in: the player's stored job and employer fill it, a postal code of the wrong form is refused and holds the form
 * back, and the corrected edit is saved to the account and closes the form.
 */
@RunWith(RobolectricTestRunner::class)
class JobDescriptionJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun show(): JobInfoFragment {
        val activity = CashierTestWiring.open(AuthTestWiring.HostActivity::class.java)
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
