package com.pelvevan.app.screens.auth.multiselect.register

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.login.LoginFragment
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import com.pelvevan.app.screens.mainmenu.main.MainMenuMainFragment
import com.pelvevan.app.screens.mainmenu.main.kba.KbaQuestionFragment
import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsInfoFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.AccountTestKit.current
import unnamed.CashierTestWiring.openFromMenu
import unnamed.FieldKey
import unnamed.UiState2
import unnamed.AuthBottomSheet
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.KbaBottomSheetFragment
import unnamed.LocationCheckResult
import unnamed.SessionRepository

/**
 * The multiselect registration by e-mail from the app's start: the lobby's account button,
 * the signed-out menu's Register, the selection's e-mail option. The e-mail step holds the form
 * back while the password's repetition differs, then has the address and phone checked with the
 * operator and goes on to the personal-info step; with the names, a personal code (whose check
 * fills the birth date) and the terms agreed, the account is created with the operator and the
 * registration's steps are left for the selection, whose login signs the new player in; the
 * identity questions then ask from the data given at registration.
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
    fun aNewPlayerRegistersByEmailFromTheMenuAndSignsInWithTheNewAccount() {
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(ApplicationProvider.getApplicationContext())).use { scenario ->
            // The lobby's account button opens the signed-out menu, whose Register opens the sign-in sheet's registration.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Account balance").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Account balance").performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Registration").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Registration").performClick()
            lateinit var host: NavHostFragment
            waitFor("the registration") {
                scenario.onActivity { lobby -> lobby.supportFragmentManager.fragments.filterIsInstance<AuthBottomSheet>().firstOrNull()?.getNavHostFragment()?.let { host = it } }
                runCatching { host.navController.currentDestination?.id == R.id.registerSelectionFragment }.getOrDefault(false)
            }
            val navController = host.navController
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
                CashierTestWiring.idle()
                assertNotNull(etConfirmPassword.error)
                assertFalse(btnContinue.isEnabled)

                etConfirmPassword.editText.setText("Vilnius-2026")
                CashierTestWiring.idle()
                assertTrue(btnContinue.isEnabled)
                btnContinue.performClick()
            }
            waitFor("the personal-info step") { navController.currentDestination?.id == R.id.registerPersonalInfoFragment }
            compose.waitForIdle()
            // the first name, last name and personal code fields, in the form's order
            val fields = compose.onAllNodes(hasSetTextAction())
            fields[0].performTextInput("Austeja")
            fields[1].performTextInput("Petraite")
            fields[2].performTextInput("48803142152")
            // the terms (the signed-out menu under the sheet holds a switch of its own)
            compose.onAllNodes(isToggleable()).onLast().performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(10_000) { compose.onAllNodesWithText("1988-03-14").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Continue").performSemanticsAction(SemanticsActions.OnClick)

            // The account made, the registration's steps are left for the selection, whose login signs the new player in.
            waitFor("the account's creation") { navController.currentDestination?.id == R.id.registerSelectionFragment }
            val selection = host.childFragmentManager.fragments.last() as RegisterSelectionFragment
            waitFor("the selection") { selection.isResumed }
            selection.binding.loginButton.performClick()
            waitFor("the login screen") { navController.currentDestination?.id == R.id.loginFragment }
            val login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
            waitFor("the login screen's view") { login.isResumed }
            login.viewModel.handleLocationResult(LocationCheckResult.Valid)
            CashierTestWiring.idle()
            login.binding.emailInput.editText.setText("austeja@example.com")
            login.binding.passwordInput.editText.setText("Vilnius-2026")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            login.binding.loginButton.performClick()
            waitFor("the sign-in") { app<SessionRepository>().sessionActive.value }

            // The identity questions ask from the registration's data: the birth year and the phone's last digits.
            var questions: KbaQuestionFragment? = null
            waitFor("the identity questions") {
                scenario.onActivity { lobby ->
                    questions = (lobby.supportFragmentManager.findFragmentByTag("KbaBottomSheet") as KbaBottomSheetFragment?)
                        ?.getNavHostFragment()?.current as? KbaQuestionFragment
                }
                questions?.viewModel?.questions?.value != null
            }
            val answers = questions!!.viewModel.questions.value!!.flatMap { q -> q.answers.map { it.text } }
            assertTrue(answers.containsAll(listOf("1988", "78")))

            // The signed-in menu's personal details row shows the names and the birth date given at registration.
            // The account button takes one tap per 600 ms of wall time, and a warm run gets here sooner after the first.
            Thread.sleep(600)
            compose.onNodeWithText("Account balance").performClick()
            lateinit var menu: NavHostFragment
            waitFor("the signed-in menu") {
                scenario.onActivity { lobby -> lobby.supportFragmentManager.fragments.filterIsInstance<MainMenuBottomSheet>().lastOrNull()?.getNavHostFragment()?.let { menu = it } }
                runCatching { menu.current is MainMenuMainFragment }.getOrDefault(false)
            }
            val details = menu.openFromMenu(compose, "PersonalDetails") as PersonalDetailsInfoFragment
            var shown: Map<FieldKey, Any?> = emptyMap()
            waitFor("the personal details") {
                shown = (details.viewModel.uiState.value as? UiState2.FieldsReady)?.inputFieldsInfo.orEmpty().associate { it.fieldKey to it.value }
                shown.isNotEmpty()
            }
            assertEquals(listOf("Austeja", "Petraite", "1988-03-14"),
                listOf(FieldKey.FirstName, FieldKey.LastName, FieldKey.DateOfBirth).map { shown[it].toString() })
        }
    }
}
