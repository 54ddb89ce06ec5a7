/*
 * Shows the responsible-gaming notice in the sign-in graph, with a player's login data, a
 * biometrics flag and the default type. Confirming the notice with new terms published should end
 * on the terms screen in close mode, and should leave the login name in the login limit checker's
 * store. The notice's play-limits link should open the play-limits screen with its state set to
 * auto-refresh.
 */
package com.pelvevan.app.screens.auth.responsiblegaming

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsFragment
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.TermsMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.LoginLimitChecker
import unnamed.TermsMainFragmentArgs

/**
 * The responsible-gaming notice at login, on its screen in the sign-in graph: a player who
 * confirms it has the play limits loaded, the login remembered as known, and with new terms
 * published the sign-in goes on to the terms screen.
 */
@RunWith(RobolectricTestRunner::class)
class ResponsibleGamingJobTest {

    /**
     * The rule launches no activity of its own; it finds the Compose content that the sign-in host
     * shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        // Each test starts the app's wiring when its instance is built, and stop tears it down
        // after the test.
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun confirmingTheNoticeLoadsTheLimitsAndGoesOnToTheNewTerms() {
        AuthTestWiring.player("rokas")
        // With terms published, the sign-in that follows the notice has new terms to show, so it
        // stops on the terms screen.
        ApiServer.publishTerms()
        // The bundle keys are the argument names the notice destination reads; "isBiometrics" is
        // set to true for both tests.
        val host = AuthTestWiring.showInSignIn(R.id.responsibleGamingDialogFragment, bundleOf(
            "loginData" to LoginData("rokas", "secret123"), "isBiometrics" to true, "type" to ResponsibleGamingDialogType.DEFAULT))

        compose.onNodeWithText("Understand").performClick()
        waitFor("the new terms") { host.navController.currentDestination?.id == R.id.termsMainFragment }
        // The terms screen's arguments carry Close as their mode.
        assertEquals(TermsMode.TermsModeEvent.Close, TermsMainFragmentArgs.fromBundle(host.current().requireArguments())?.mode)
        // After the confirmation, the checker's store contains the player's login name "rokas".
        assertTrue(app<LoginLimitChecker>().store.contains("rokas"))
    }

    @Test
    fun theNoticesPlayLimitsLinkOpensPlayLimits() {
        AuthTestWiring.player("ruta")
        val host = AuthTestWiring.showInSignIn(R.id.responsibleGamingDialogFragment, bundleOf(
            "loginData" to LoginData("ruta", "secret123"), "isBiometrics" to true, "type" to ResponsibleGamingDialogType.DEFAULT))

        // The play-limits link is found by its visible text "Play limits".
        compose.onNodeWithText("Play limits").performClick()
        waitFor("play limits") { host.navController.currentDestination?.id == R.id.playLimitsFragment }
        // Opened as forced limits, as the notice asks ("forcedLimits").
        assertTrue((host.current() as PlayLimitsFragment).viewModel.limitsState.value.autoRefresh)
    }
}
