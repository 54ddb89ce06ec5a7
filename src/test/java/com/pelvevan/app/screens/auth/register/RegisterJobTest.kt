/*
 * Drives a whole registration through the lobby's sign-in sheet in its Registration mode, against
 * the API server the init block starts. Control moves through AuthRegisterFragment's child steps
 * in order: the credentials step, unlocked by a Valid location result, then the personal step,
 * then the consent step. Each step is looked up in the register fragment's own child fragment
 * manager once it is resumed. Every UI change is followed by idling the main looper or by a
 * waitFor poll, because validation and step changes run as queued main-thread work. The test ends
 * when the sign-in graph reaches the terms destination and the shared registration bundle's email
 * is null.
 */
package com.pelvevan.app.screens.auth.register

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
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
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiServer
import unnamed.AuthBottomSheet
import unnamed.AuthDestination
import unnamed.CashierTestWiring.waitFor
import unnamed.FieldKey
import unnamed.LocationCheckResult
import unnamed.RegisterConsentFragment
import unnamed.RegisterCredentialsFragment
import unnamed.RegisterPersonalFragment
import unnamed.ScreenRouter

/**
 * Registration on its screens, as the lobby opens it for a new player (AuthBottomSheet's
 * Registration mode): the credentials step refuses an e-mail address of the wrong form, takes a
 * free one with the password and goes on to the consents; with the required consents given the
 * account is created with the operator, the player is signed in and the operator's terms follow.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterJobTest {
    /**
     * The server is started for each test instance before the activity launches, so the app's
     * calls during registration have a server to reach.
     */
    init {
        ApiServer.start()
    }

    /** The app's own start (App.onCreate) starts Koin; the next test starts its own. */
    @After
    fun stop() {
        // Koin's global context outlives the activity scenario, so without this stop the next App
        // start would find one already running.
        stopKoin()
        // The players this test made go with the stand-in, so the next test's registration starts afresh.
        ApiServer.stop()
    }

    @Test
    fun aNewPlayerRegistersOnTheScreensAfterAMistypedEmail() {
        // use closes the scenario when the block ends, so the activity is torn down before stop()
        // runs.
        ActivityScenario.launch(LobbyActivity::class.java).use { scenario ->
            scenario.onActivity { lobby ->
                val sheet = lobby.showAuthScreen(lobby.supportFragmentManager, ScreenRouter.Destination.Registration, AuthDestination.None)
                // Idling runs the pending fragment transactions, so the sheet's nav host and its
                // first screen exist before they are looked up.
                shadowOf(Looper.getMainLooper()).idle()
                val host = (sheet as AuthBottomSheet).getNavHostFragment()!!
                // The register screen is the last fragment the nav host added, and it hosts the
                // steps in its own child fragment manager.
                val register = host.childFragmentManager.fragments.last() as AuthRegisterFragment
                // single() fails if more than one step is attached, so this also checks that only
                // the credentials step exists at the start.
                val credentials = register.childFragmentManager.fragments.single() as RegisterCredentialsFragment
                val fields = credentials.binding

                // The step stays locked until the location check passes.
                assertFalse(fields.emailField.isEnabled)
                // Passing Valid straight to the view model replaces the real location check, which
                // the step waits for before it enables its fields.
                credentials.viewModel.handleLocationResult(LocationCheckResult.Valid)
                waitFor("the location check") { fields.emailField.isEnabled }

                // An address with no '@' must raise the field error once the looper has run the
                // validation.
                fields.emailField.editText.setText("austeja.example.com")
                shadowOf(Looper.getMainLooper()).idle()
                assertNotNull(fields.emailField.error)

                // A well-formed address and a password repeated exactly should clear the error and
                // enable continue.
                fields.emailField.editText.setText("austeja@example.com")
                fields.passwordField.editText.setText("Vilnius-2026")
                fields.confirmPasswordField.editText.setText("Vilnius-2026")
                shadowOf(Looper.getMainLooper()).idle()
                assertNull(fields.emailField.error)
                assertTrue(fields.continueButton.isEnabled)
                fields.continueButton.performClick()

                // A step counts as shown only once it is resumed, since an attached fragment may
                // still be mid-transition.
                waitFor("the personal step") { register.childFragmentManager.fragments.any { it is RegisterPersonalFragment && it.isResumed } }
                val personal = register.childFragmentManager.fragments.first { it is RegisterPersonalFragment } as RegisterPersonalFragment
                // The form's fields are built after the step appears; the next button being shown
                // marks them ready.
                waitFor("the personal fields") { personal.binding.nextButton.isShown }
                val form = personal.binding.personalData.fields
                // Fields are found by the FieldKey tag each was created with; a key with no view
                // makes findViewWithTag return null and the following call fail.
                fun field(key: FieldKey) = form.findViewWithTag<AppEditText>(key)
                field(FieldKey.FirstName).editText.setText("Austeja")
                field(FieldKey.LastName).editText.setText("Petraite")
                field(FieldKey.AddressLine).editText.setText("Gedimino pr. 9")
                field(FieldKey.City).editText.setText("Vilnius")
                field(FieldKey.ZipCode).editText.setText("LT-01103")
                field(FieldKey.Phone).editText.setText("60000077")
                field(FieldKey.DateOfBirth).editText.performClick()
                waitFor("the date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog }
                (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                    // DatePicker months count from zero, so month 4 is the fifth month, which the
                    // assertion on the field text below expects.
                    updateDate(1990, 4, 1)
                    getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                }
                // The province field opens a list dialog; performItemClick at position 0 picks its
                // first entry.
                field(FieldKey.Province).editText.performClick()
                waitFor("the provinces") { ShadowDialog.getLatestDialog() is AlertDialog }
                (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
                // Idling delivers both dialogs' results to the form before the date text is read.
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals("1990-05-01", field(FieldKey.DateOfBirth).getText())
                personal.binding.nextButton.performClick()

                waitFor("the consent step") { register.childFragmentManager.fragments.any { it is RegisterConsentFragment && it.isResumed } }
                val consent = register.childFragmentManager.fragments.first { it is RegisterConsentFragment } as RegisterConsentFragment
                val entries = consent.binding
                waitFor("the consents") { entries.termsEntry.isShown }
                // Submit stays off until the terms, privacy policy and age confirmation entries
                // are all checked.
                assertFalse(entries.submitButton.isEnabled)
                entries.termsEntry.setChecked(true)
                entries.privacyPolicyEntry.setChecked(true)
                entries.ageConfirmationEntry.setChecked(true)
                assertTrue(entries.submitButton.isEnabled)
                entries.submitButton.performClick()

                // Reaching termsMainFragment in the sign-in graph marks the account as created and
                // the player as signed in.
                waitFor("the operator's terms") { host.navController.currentDestination?.id == R.id.termsMainFragment }
                // The bundle comes from Koin, so a null email here shows the flow cleared the
                // shared registration data after submitting.
                assertNull(KoinPlatform.getKoin().get<RegisterDataBundle>().email)
            }
        }
    }
}
