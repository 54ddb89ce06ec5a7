package com.pelvevan.app.screens.auth.multiselect.login

import androidx.core.os.bundleOf
import com.pelvevan.app.R
import com.pelvevan.domain.models.auth.RegisterDataBundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.DependencyFactory2
import unnamed.FieldKey
import unnamed.ValidationError
import unnamed.ValidationResult

/**
 * This test covers the e-ID registration's code steps: the Smart-ID personal code on its screen of
 * the sign-in graph (SmartidFragment over LoginViewModel4), which goes on to the code screen once
 * the code is valid, and the Mobile-ID number with its personal code (PhoneVerificationViewModel,
 * through its definition), each checked with the operator's API stand-in before the e-ID session
 * starts.
 */
@RunWith(RobolectricTestRunner::class)
class EidCodeJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private inline fun <reified T : Any> viewModel(mode: FlowMode): T =
        KoinPlatform.getKoin().get { parametersOf(mode) }

    @Test
    fun aValidPersonalCodeStartsTheSmartIdRegistration() {
        // The Smart-ID screen of the sign-in graph, as the registration selection's Smart-ID option opens it.
        val host = AuthTestWiring.showInSignIn(R.id.smartidFragment, bundleOf("mode" to FlowMode.RegistrationFlowMode))
        val viewModel = (host.current() as SmartidFragment).viewModel

        // the check digit is wrong: the operator finds the code not valid and no session starts
        viewModel.code.value = "39001010001"
        viewModel.submitCode()
        waitFor("the code check") { viewModel.result.value != null }
        assertEquals(ValidationResult.InputErrorState(ValidationError.Invalid), viewModel.result.value)
        assertTrue(host.current() is SmartidFragment)

        // a valid one opens the code screen, which waits for the signer's data from the e-ID
        // service (its stand-in never has a signature)
        viewModel.code.value = "39001010000"
        viewModel.submitCode()
        waitFor("the code screen") { host.current() is CodeFragment }
        assertEquals(FlowMode.RegistrationFlowMode, (host.current() as CodeFragment).viewModel.flowMode)
        val until = System.currentTimeMillis() + 5_000
        waitFor("the service's answers") { System.currentTimeMillis() > until }
        assertTrue(host.current() is CodeFragment)
    }

    @Test
    fun aValidPersonalCodeStartsTheSmartIdLogin() {
        val host = AuthTestWiring.showInSignIn(R.id.smartidFragment, bundleOf("mode" to FlowMode.LoginFlowMode))
        val viewModel = (host.current() as SmartidFragment).viewModel
        viewModel.code.value = "39001010000"
        viewModel.submitCode()
        // the code screen waits for the sign-in's confirmation, which the stand-in never has
        waitFor("the code screen") { host.current() is CodeFragment }
        val until = System.currentTimeMillis() + 5_000
        waitFor("the service's answers") { System.currentTimeMillis() > until }
        assertTrue(host.current() is CodeFragment)
    }

    @Test
    fun aMobileIdRegistrationKeepsTheNumberWithItsDialCode() {
        val viewModel = viewModel<PhoneVerificationViewModel>(FlowMode.RegistrationFlowMode)

        // a number one digit short is refused on the device: nothing is sent
        viewModel.phoneNumber.value = "39001010000"
        viewModel.pinCode.value = "6123456"
        viewModel.requestPin()
        waitFor("the number check") { viewModel.pinValidation.value != null }
        assertEquals(ValidationResult.InputErrorState(ValidationError.InvalidFormat), viewModel.pinValidation.value)
        assertNull(viewModel.events.value)

        viewModel.pinCode.value = "61234567"
        viewModel.requestPin()
        waitFor("the Mobile-ID session") { viewModel.events.value != null }
        assertTrue(viewModel.events.value is PhoneVerificationViewModel.FlowAction.Register)
        assertEquals("+37061234567", CashierTestWiring.app<RegisterDataBundle>().personalData[FieldKey.Phone])
    }
}
