package com.pelvevan.app.screens.auth.verify

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.verify.webview.VerificationWebViewFragment
import com.pelvevan.app.screens.auth.multiselect.login.CodeFragment
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.Permission

/**
 * E-ID verification of a registration: VerifyViewModel as its definition builds it. The
 * automated check opens the e-ID service's page (its stand-in) and asks for the camera first.
 * Through the sign-in graph's verification screen: with the camera allowed, the video option opens
 * the service's page in the verification web view, whose back button returns to the choice; the
 * Smart-ID option opens the code screen (CodeFragment), which shows the PIN the operator's e-ID
 * service gives and waits for the service's answer.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun aRegistrationIsVerifiedOnTheServicePageOrWithASmartIdPin() {
        val viewModel = KoinPlatform.getKoin().get<VerifyViewModel> { parametersOf(5) }

        viewModel.handleAction(VerifyAction.OpenAutomatedVerification)
        waitFor("the service page") { viewModel.effects.value != null }
        val web = viewModel.effects.value as VerifyViewModel.Effect.ShowWeb
        assertTrue(web.redirectUrl, web.redirectUrl.startsWith(ApiServer.baseUrl() + "eid/smartid"))
        assertEquals(arrayListOf(Permission.CAMERA), web.neededPermissions)
    }

    @Test
    fun theSmartIdOptionShowsItsPinOnTheCodeScreenWhileTheServiceWaits() {
        val host = AuthTestWiring.showInSignIn(R.id.verification, bundleOf("registrationId" to 5, "onlyIdenfy" to false))

        compose.onNodeWithText("Verify smart ID").performClick()
        waitFor("the code screen") { host.current() is CodeFragment }
        val code = host.current() as CodeFragment
        assertEquals(FlowMode.VerificationFlowMode, code.viewModel.flowMode)
        waitFor("the PIN") { code.binding.codeInput.text.toString().length == 4 }

        // The e-ID service's stand-in never confirms an identity: the screen keeps waiting.
        val until = System.currentTimeMillis() + 5_000
        waitFor("the service's answers") { System.currentTimeMillis() > until }
        assertTrue(host.current() is CodeFragment)
    }

    @Test
    fun theVideoOptionOpensTheServicePageInTheVerificationWebView() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val host = AuthTestWiring.showInSignIn(R.id.verification, bundleOf("registrationId" to 5, "onlyIdenfy" to false))

        compose.onNodeWithText("Verify video").performClick()
        waitFor("the service page") { host.current() is VerificationWebViewFragment }
        val page = host.current() as VerificationWebViewFragment
        CashierTestWiring.idle()
        val url = shadowOf(page.binding.webView).lastLoadedUrl
        assertTrue(url, url.startsWith(ApiServer.baseUrl() + "eid/smartid"))

        page.binding.backButton.performClick()
        waitFor("the choice again") { host.navController.currentDestination?.id == R.id.verification }
    }
}
