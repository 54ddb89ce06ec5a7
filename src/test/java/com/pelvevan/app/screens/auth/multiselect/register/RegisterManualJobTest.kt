package com.pelvevan.app.screens.auth.multiselect.register

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import com.pelvevan.app.R
import com.pelvevan.app.screens.lobby.LobbyActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.AuthBottomSheet
import unnamed.AuthDestination
import unnamed.CashierTestWiring.waitFor
import unnamed.ConflictTolerantCall
import unnamed.ScreenRouter

/**
 * Job 6, the multiselect registration by e-mail as the sign-in sheet opens it in its Register mode:
 * the selection's e-mail option leads to the e-mail step, which holds the form back while the
 * password's repetition differs, then has the address and phone checked with the operator and
 * goes on to the personal-info step; with the names, a personal code (whose check fills the birth
 * date) and the terms agreed, the account is created with the operator.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterManualJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        ApiServer.start()
    }

    @After
    fun stop() {
        stopKoin()
        // The players this test made go with the stand-in, so the next test's registration starts afresh.
        ApiServer.stop()
    }

    @Test
    fun aNewPlayerRegistersByEmailAfterAMistypedPasswordRepetition() {
        lateinit var navController: NavController
        ActivityScenario.launch(LobbyActivity::class.java).use { scenario ->
            scenario.onActivity { lobby ->
                val sheet = lobby.showAuthScreen(lobby.supportFragmentManager, ScreenRouter.Destination.Register, AuthDestination.None)
                shadowOf(Looper.getMainLooper()).idle()
                val host = (sheet as AuthBottomSheet).getNavHostFragment()!!
                navController = host.navController
                (host.childFragmentManager.fragments.last() as RegisterSelectionFragment).binding.credentials.performClick()
                waitFor("the e-mail step") { navController.currentDestination?.id == R.id.registerManualFragment }
                val manual = host.childFragmentManager.fragments.last() as RegisterManualFragment
                waitFor("the e-mail step's view") { manual.isResumed }
                with(manual.binding) {
                    etEmail.editText.setText("austeja@example.com")
                    etPassword.editText.setText("Vilnius-2026")
                    etConfirmPassword.editText.setText("Vilnius-2025")
                    etPhone.editText.setText("60000078")
                    consentView.setChecked(true)
                    shadowOf(Looper.getMainLooper()).idle()
                    assertNotNull(etConfirmPassword.error)
                    assertFalse(btnContinue.isEnabled)

                    etConfirmPassword.editText.setText("Vilnius-2026")
                    shadowOf(Looper.getMainLooper()).idle()
                    assertTrue(btnContinue.isEnabled)
                    btnContinue.performClick()
                }
                waitFor("the personal-info step") { navController.currentDestination?.id == R.id.registerPersonalInfoFragment }
            }
            compose.waitForIdle()
            // the first name, last name and personal code fields, in the form's order
            val fields = compose.onAllNodes(hasSetTextAction())
            fields[0].performTextInput("Austeja")
            fields[1].performTextInput("Petraite")
            fields[2].performTextInput("49001010001")
            compose.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(10_000) {
                runCatching { compose.onNodeWithText("1990-01-01").fetchSemanticsNode() }.isSuccess
            }
            compose.onNodeWithText("Continue").performSemanticsAction(SemanticsActions.OnClick)
            scenario.onActivity { lobby ->
                waitFor("the account's creation") { navController.currentDestination?.id == R.id.registerManualFragment }
                // Back on the e-mail step, each field shows its own text again.
                val manual = (lobby.supportFragmentManager.fragments.single { it is AuthBottomSheet } as AuthBottomSheet)
                    .getNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as RegisterManualFragment
                waitFor("the e-mail step's view") { manual.isResumed }
                assertEquals(listOf("austeja@example.com", "Vilnius-2026", "Vilnius-2026", "60000078"),
                    with(manual.binding) { listOf(etEmail, etPassword, etConfirmPassword, etPhone).map { it.getText() } })
            }
        }
        assertTrue(runBlocking { KoinPlatform.getKoin().get<ConflictTolerantCall>().callIgnoringConflict("austeja@example.com") })
    }
}
