/*
 * Robolectric tests of account verification under the app's Koin graph, with a player signed in
 * before each test. The first test builds the form's view model directly from Koin. It then types
 * values by running the field rules over the form state and calls `processStepData`. It checks
 * both the form state and the section statuses read through `sections()`. The other tests show
 * destinations of the main menu's graph, wait until the expected fragment is current and look for
 * Compose nodes. For that they use a compose rule created empty, which attaches to the
 * compositions the fragments host instead of launching an activity of its own.
 */
package com.pelvevan.app.screens.mainmenu.main.accountverification

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.pelvevan.app.screens.mainmenu.main.personaldetails.kyc.PersonalDetailsKycFragment
import com.pelvevan.app.R
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.StringResources
import unnamed.AuthRepository
import unnamed.CashierTestWiring.waitFor
import unnamed.PendingResult
import unnamed.PersonalDetailsKycFormConfiguration
import unnamed.RegistrationFieldValidator
import unnamed.ValidationResult

/**
 * The account verification form: the additional-information form loads for its FormId,
 * is filled, a postal code of the wrong form is refused before anything is sent, the corrected
 * form goes to the operator, and the verification status shows the section completed. Run under
 * App from the manifest: the form's and the verification screen's view models come from the app's own graph.
 */
@RunWith(RobolectricTestRunner::class)
class AccountVerificationFormJobTest {

    init { CashierTestWiring.startApp() }

    /**
     * Runs after the constructor and before each test, so every test acts as the registered
     * "kycform" player.
     */
    @Before
    fun signIn() {
        CashierTestWiring.registerPlayer("kycform")
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theAdditionalInformationFormIsFilledCheckedSentAndTheSectionCompletes() {
        // The global Koin started by the app wiring; the view models below come from it.
        val koin = KoinPlatform.getKoin()
        val type = AccountVerificationSectionType.AdditionalInformation
        // `!!` throws if this section type has no configuration id.
        val config = PersonalDetailsKycFormConfiguration(type.configurationId!!, true, false, null, SectionCompletionCheck(type), false)
        // parametersOf hands the configuration and a fresh SavedStateHandle to the factory, so no
        // saved state is restored.
        val form: AuthRepository = koin.get { parametersOf(config, SavedStateHandle()) }
        // Waits on both conditions, items present and loading finished, before reading the fields.
        waitFor("the form") { form.state.value.items.isNotEmpty() && !form.state.value.isLoading }
        assertEquals(listOf("Address", "City", "PostalCode"), form.state.value.items.map { it.name })
        assertFalse(form.state.value.isCompleted)
        // Each call to sections() fetches the verification view model from Koin and refreshes it.
        assertEquals(AccountVerificationStatus.InReview, sections(koin.get())[type])

        // Typed as the screen hands each input to the field rules.
        val rules = koin.get<RegistrationFieldValidator>()
        // Replaces the items with the rules' output, the way the screen does for each input; the
        // form's handleEvent receives any validation events the rules raise.
        fun enter(name: String, value: String) = form.state.update {
            it.copy(items = rules.updateFieldsForInput(it.items, name, value, false, form::handleEvent))
        }
        enter("Address", "Gedimino pr. 1")
        enter("City", "Vilnius")
        // A letter O stands where a zero belongs, so this value fails the postal code pattern.
        enter("PostalCode", "LT-O1100")
        // The refused field must stop the step locally: the form stays incomplete and the section
        // stays InReview.
        runBlocking { form.processStepData() }
        val postalCode = form.state.value.items.single { it.name == "PostalCode" }
        assertTrue(postalCode.validationResult is ValidationResult.InputErrorState)
        assertEquals("postalcode_regex_validation", postalCode.errorMessage)
        assertFalse(form.state.value.isCompleted)
        assertEquals(AccountVerificationStatus.InReview, sections(koin.get())[type])

        // Digits only this time, so the step is sent and the section turns Completed.
        enter("PostalCode", "LT-01100")
        runBlocking { form.processStepData() }
        assertTrue(form.state.value.isCompleted)
        assertEquals(AccountVerificationStatus.Completed, sections(koin.get())[type])
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theVerificationScreenShowsItsSectionsAndTheProgress() {
        // As the main menu's verification row opens it.
        val host = CashierTestWiring.showInMainMenu(R.id.accountVerificationFragment)
        waitFor("the screen") { host.current() is AccountVerificationFragment }
        val screen = host.current() as AccountVerificationFragment
        waitFor("the sections") { !screen.viewModel.state.value.isLoading }
        val completed = screen.viewModel.state.value.sections.count { it.status == AccountVerificationStatus.Completed }
        // runCatching turns a failed assertExists into false so waitUntil keeps polling for up to
        // 10 s; with 2 sections completed it looks for "50%".
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("${completed * 25}%").assertExists() }.isSuccess }
        val title = AccountVerificationSectionType.AdditionalInformation.titleTranslationKey
        // The title is looked up by its translation key and matched as shown text.
        compose.onNodeWithText(StringResources.getStringByKey(host.requireContext(), title)).assertExists()
    }

    @Test
    fun tappingASectionOpensItsForm() {
        val host = CashierTestWiring.showInMainMenu(R.id.accountVerificationFragment)
        waitFor("the screen") { host.current() is AccountVerificationFragment }
        waitFor("the sections") { !(host.current() as AccountVerificationFragment).viewModel.state.value.isLoading }
        // The identity section has no form of its own: its tap leaves the screen as it is.
        compose.onNodeWithText(StringResources.getStringByKey(host.requireContext(), AccountVerificationSectionType.IdentityVerification.titleTranslationKey)).performScrollTo().performClick()
        // Idles so that any navigation the tap started has already happened before the check.
        CashierTestWiring.idle()
        assertTrue(host.current() is AccountVerificationFragment)
        val title = AccountVerificationSectionType.AdditionalInformation.titleTranslationKey
        compose.onNodeWithText(StringResources.getStringByKey(host.requireContext(), title)).performScrollTo().performClick()
        waitFor("the form") { host.current() is AccountVerificationDynamicFormFragment }
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("PostalCode").assertExists() }.isSuccess }
    }

    @Test
    fun theReviewEffectOpensTheReviewScreenWhichLeadsIntoTheForm() {
        val host = CashierTestWiring.showInMainMenu(R.id.accountVerificationFragment)
        waitFor("the screen") { host.current() is AccountVerificationFragment }
        val screen = host.current() as AccountVerificationFragment
        // Emits the effect through the handler directly, so this tests the handler's navigation
        // without a tap.
        runBlocking { AccountVerificationActionHandler(screen).emit(AccountVerificationEffect.OpenAdditionalInformationReview) }
        waitFor("the review") { host.current() is AdditionalInformationReviewFragment }
        val completeMyself = StringResources.getStringByKey(host.requireContext(), "kyc_verification_reviewing_complete_myself")
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText(completeMyself).assertExists() }.isSuccess }
        // Scrolled first because the button may sit outside the visible part of the screen.
        compose.onNodeWithText(completeMyself).performScrollTo().performClick()
        waitFor("the form") { host.current() is AccountVerificationDynamicFormFragment }
    }

    @Test
    fun theKycPersonalDetailsShowTheFormAndRefuseAWrongPostalCode() {
        // The destination account settings' KYC personal-details row opens.
        val host = CashierTestWiring.showInMainMenu(R.id.personalDetailsKycFragment)
        waitFor("the screen") { host.current() is PersonalDetailsKycFragment }
        val form = (host.current() as PersonalDetailsKycFragment).viewModel
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("PostalCode").assertExists() }.isSuccess }
        // Each field is found by the text it shows, here its name, and receives input as a user
        // would type it.
        compose.onNodeWithText("Address").performTextInput("Gedimino pr. 1")
        compose.onNodeWithText("City").performTextInput("Vilnius")
        compose.onNodeWithText("PostalCode").performTextInput("LT-O1100")
        compose.onNodeWithText(StringResources.getStringByKey(host.requireContext(), "kyc_verification_form_submit")).performScrollTo().performClick()
        // The error appears only after submit, so this polls for it.
        waitFor("the check") { form.state.value.items.single { it.name == "PostalCode" }.errorMessage == "postalcode_regex_validation" }
        assertFalse(form.state.value.isCompleted)
    }

    @Test
    fun theShownFinancialFormPassesOnThatTheCheckIsPending() {
        // The new player's details are not verified yet, so the financial form waits for the check.
        val host = CashierTestWiring.showInMainMenu(R.id.accountVerificationDynamicFormFragment,
            bundleOf("sectionType" to AccountVerificationSectionType.FinancialStatus))
        waitFor("the form") { host.current() is AccountVerificationDynamicFormFragment }
        val form = (host.current() as AccountVerificationDynamicFormFragment).viewModel
        val results = mutableListOf<PendingResult>()
        // Collects every result into the list on the view model's own scope; exactly one Pending
        // is expected.
        form.viewModelScope.launch { form.resultEvents.collect { results += it } }
        waitFor("the result while the form is shown") { results.isNotEmpty() }
        assertEquals(listOf(PendingResult.Pending), results)
    }

    /** The sections' statuses as the verification screen shows them after it refreshes. */
    private fun sections(viewModel: AccountVerificationViewModel): Map<AccountVerificationSectionType, AccountVerificationStatus> {
        // Refresh reloads the statuses; the wait makes sure the map reflects that reload.
        viewModel.handleAction(AccountVerificationAction.Refresh)
        waitFor("the sections") { !viewModel.state.value.isLoading }
        return viewModel.state.value.sections.associate { it.type to it.status }
    }
}
