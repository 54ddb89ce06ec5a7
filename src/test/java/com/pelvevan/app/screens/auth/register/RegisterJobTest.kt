package com.pelvevan.app.screens.auth.register

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.pelvevan.app.R
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.domain.models.auth.RegisterDataBundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import unnamed.LocationCheckResult
import unnamed.RegisterConsentFragment
import unnamed.RegisterCredentialsFragment
import unnamed.ScreenRouter

/**
 * Job 6, registration on its screens, as the lobby opens it for a new player (AuthBottomSheet's
 * Registration mode): the credentials step refuses an e-mail address of the wrong form, takes a
 * free one with the password and goes on to the consents; with the required consents given the
 * account is created with the operator, the player is signed in and the operator's terms follow.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterJobTest {
    init {
        ApiServer.start()
    }

    /** The app's own start (App.onCreate) starts Koin; the next test starts its own. */
    @After
    fun stop() = stopKoin()

    @Test
    fun aNewPlayerRegistersOnTheScreensAfterAMistypedEmail() {
        ActivityScenario.launch(LobbyActivity::class.java).use { scenario ->
            scenario.onActivity { lobby ->
                val sheet = lobby.showAuthScreen(lobby.supportFragmentManager, ScreenRouter.Destination.Registration, AuthDestination.None)
                shadowOf(Looper.getMainLooper()).idle()
                val host = (sheet as AuthBottomSheet).getNavHostFragment()!!
                val register = host.childFragmentManager.fragments.last() as AuthRegisterFragment
                val credentials = register.childFragmentManager.fragments.single() as RegisterCredentialsFragment
                val fields = credentials.binding

                // The step stays locked until the location check passes.
                assertFalse(fields.emailField.isEnabled)
                credentials.viewModel.handleLocationResult(LocationCheckResult.Valid)
                waitFor("the location check") { fields.emailField.isEnabled }

                fields.emailField.editText.setText("austeja.example.com")
                shadowOf(Looper.getMainLooper()).idle()
                assertNotNull(fields.emailField.error)

                fields.emailField.editText.setText("austeja@example.com")
                fields.passwordField.editText.setText("Vilnius-2026")
                fields.confirmPasswordField.editText.setText("Vilnius-2026")
                shadowOf(Looper.getMainLooper()).idle()
                assertNull(fields.emailField.error)
                assertTrue(fields.continueButton.isEnabled)
                fields.continueButton.performClick()

                waitFor("the consent step") { register.childFragmentManager.fragments.any { it is RegisterConsentFragment && it.isResumed } }
                val consent = register.childFragmentManager.fragments.first { it is RegisterConsentFragment } as RegisterConsentFragment
                val entries = consent.binding
                waitFor("the consents") { entries.termsEntry.isShown }
                assertFalse(entries.submitButton.isEnabled)
                entries.termsEntry.setChecked(true)
                entries.privacyPolicyEntry.setChecked(true)
                entries.ageConfirmationEntry.setChecked(true)
                assertTrue(entries.submitButton.isEnabled)
                entries.submitButton.performClick()

                waitFor("the operator's terms") { host.navController.currentDestination?.id == R.id.termsMainFragment }
                assertNull(KoinPlatform.getKoin().get<RegisterDataBundle>().email)
            }
        }
    }
}
