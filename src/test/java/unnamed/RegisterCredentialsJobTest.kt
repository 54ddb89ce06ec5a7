package unnamed

import com.pelvevan.app.screens.auth.AuthCheckLocationView
import com.pelvevan.domain.models.auth.RegisterDataBundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor

/**
 * The registration's credentials step: its view model from the app's own graph, run
 * under App from the manifest.
 * The location check runs first and, without a location permission, keeps the step locked; once
 * the location is valid an address already in use is marked on its field and nothing is kept,
 * and a free one is kept in the registration's bundle with the password, and the step goes on.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterCredentialsJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /** The fields as the screen fills them, each through the step's own validators. */
    private fun RegisterCredentialsViewModel.fill(email: String, password: String) {
        mutableEmail.update(email)
        mutableEmailState.update(ValidationResult.NavigationSuccess)
        mutablePassword.update(password)
        mutablePasswordState.update(passwordRuleMatcher.convert(password))
        mutableConfirmPassword.update(password)
        mutableFourthFieldState.update(passwordRule.convert(password))
    }

    @Test
    fun theLocationGateHoldsThenAnAddressInUseIsRefusedAndAFreeOneIsKept() {
        AuthTestWiring.player("austeja")
        val viewModel = app<RegisterCredentialsViewModel>()
        viewModel.fill("austeja@example.com", "Vilnius-2026")

        // Leaving the previous step starts the location check, which fails without a permission.
        viewModel.onExit()
        waitFor("the location check") { viewModel.locationCheckState.value == AuthCheckLocationView.State.INVALID }
        assertFalse(viewModel.isFormValid())
        viewModel.submitRegistration()
        CashierTestWiring.idle()
        assertNull(viewModel.navigation.value)

        // The location provider reports a valid location.
        viewModel.handleLocationResult(LocationCheckResult.Valid)
        waitFor("the valid location") { viewModel.locationCheckState.value == AuthCheckLocationView.State.VALID }
        viewModel.submitRegistration()
        waitFor("the e-mail check") { viewModel.emailState.value is ValidationResult.Invalid }
        assertNull(viewModel.navigation.value)
        assertNull(app<RegisterDataBundle>().email)

        viewModel.fill("jurgita@example.com", "Vilnius-2026")
        viewModel.submitRegistration()
        waitFor("the step to go on") { viewModel.navigation.value != null }
        assertEquals(RegisterCredentialsViewModel.NavigationState.SuccessState, viewModel.navigation.value)
        val bundle = app<RegisterDataBundle>()
        assertEquals("jurgita@example.com", bundle.email)
        assertEquals("Vilnius-2026", bundle.password)
        assertTrue(viewModel.passwordState.value is ValidationResult.NavigationSuccess)
    }
}
