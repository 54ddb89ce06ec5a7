package com.pelvevan.app.screens.terms.main

import com.pelvevan.app.R
import com.pelvevan.app.screens.common.webview.InternalWebViewFragment
import com.pelvevan.domain.models.auth.TermsMode
import kotlinx.coroutines.runBlocking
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
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.CheckTermsUseCase
import unnamed.TermsMainFragmentArgs
import unnamed.ToTermsDirections

/**
 * Terms: after the operator publishes new terms a signed-in player must accept them (the
 * splash's terms check says so); on the terms screen of the sign-in sheet, ticking consent and going
 * on records the acceptance with the operator. Going on without a session records nothing and shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class TermsJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun terms(mode: TermsMode): TermsMainViewModel =
        KoinPlatform.getKoin().get { parametersOf(false, mode) }

    @Test
    fun aPlayerAcceptsTheNewTermsAndGoesOn() {
        AuthTestWiring.player("onute")
        ApiServer.publishTerms()
        assertTrue(runBlocking { app<CheckTermsUseCase>().execute() })

        // Above a sign-in step, as the login's steps open them (the login screen itself signs out while its
        // location check finds no location here).
        val host = AuthTestWiring.showInSignIn(R.id.forgotPasswordFragment)
        host.navController.navigate(ToTermsDirections(TermsMode.TermsModeEvent.LoginFlow))
        CashierTestWiring.idle()
        val screen = host.current() as TermsMainFragment
        screen.binding.checkTerms.performClick()
        CashierTestWiring.idle()
        assertEquals(true, screen.viewModel.termsAcceptedState.value)
        screen.binding.btnNext.performClick()
        waitFor("the terms to be accepted") { screen.viewModel.navigation.value != null }
        assertFalse(runBlocking { app<CheckTermsUseCase>().execute() })
        // The login flow's terms close the sign-in (they went on to ShowNavigation's navFragment, which no graph
        // holds, and stayed; then they went back to the login form).
        assertEquals(TermsMainViewModel.Navigation.Close, screen.viewModel.navigation.value)
        waitFor("the terms to close") { screen.requireActivity().isFinishing }
    }

    @Test
    fun theTermsLinkOpensTheirPage() {
        val host = AuthTestWiring.showInSignIn(R.id.termsMainFragment, TermsMainFragmentArgs(TermsMode.TermsModeEvent.LoginFlow, false).toBundle())
        // The terms' link (a tap past the buttons' debounce) opens their page in the sheet's web view.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        (host.current() as TermsMainFragment).binding.btnTerms.performClick()
        waitFor("the terms' page") { host.current() is InternalWebViewFragment }
    }

    @Test
    fun goingOnWithoutASessionRecordsNothing() {
        val viewModel = terms(TermsMode.TermsModeEvent.LoginFlow)
        viewModel.acceptTerms(true)
        viewModel.proceed()
        waitFor("the error") { viewModel.screenErrors.value != null }
        assertNotNull(viewModel.screenErrors.value)
        assertNull(viewModel.navigation.value)
    }
}
