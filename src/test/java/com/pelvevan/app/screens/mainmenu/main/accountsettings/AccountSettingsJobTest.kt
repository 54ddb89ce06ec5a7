package com.pelvevan.app.screens.mainmenu.main.accountsettings

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.pelvevan.app.R
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeFragment
import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressFragment
import com.pelvevan.app.screens.mainmenu.main.changemarketing.ChangeMarketingFragment
import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsInfoFragment
import com.pelvevan.app.screens.mainmenu.main.personaldetails.kyc.PersonalDetailsKycFragment
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Rule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import unnamed.FragmentMainMenuAccountSettingsBinding
import unnamed.AccountTestKit
import unnamed.FieldKey
import unnamed.ProfileFieldsMapper
import unnamed.AnalyticsEvent
import unnamed.AuthTestWiring
import unnamed.BiometricUiState
import unnamed.EventSink2
import unnamed.FirebaseAnalyticsTracker
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.SessionRepository
import unnamed.SettingsItem
import unnamed.SettingsItemType
import unnamed.SettingsSection
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import stubs.api.ApiServer
import androidx.compose.ui.test.performScrollTo
import unnamed.PersonalApi
import unnamed.UiState2
import unnamed.fetchDocuments
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentsFragment
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsNotEnabled
import android.app.DownloadManager
import android.os.Environment
import com.pelvevan.app.screens.pdf.PdfViewFragment
import com.pelvevan.app.screens.pin.PinAction
import com.pelvevan.app.screens.pin.PinFragment
import com.pelvevan.app.screens.pin.PinViewModel
import com.pelvevan.app.screens.pin.PinViewState
import java.io.File
import java.io.ByteArrayOutputStream
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertArrayEquals
import unnamed.SessionHandler
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import unnamed.PinCodeDialog
import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import com.pelvevan.app.screens.mainmenu.main.notificationpreferences.NotificationPreferencesFragment
import unnamed.PinFragmentArgs
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.mainmenu.main.accountsettings.communications.CommunicationsFragment
import com.pelvevan.app.screens.mainmenu.main.accountsettings.deleteaccount.DeleteAccountFragment
import com.pelvevan.app.screens.mainmenu.main.personaldata.PersonalDataFragment
import com.pelvevan.app.screens.mainmenu.main.personaldata.success.PersonalDataChangeSuccessFragment
import com.pelvevan.domain.models.auth.LoginData
import org.junit.Assert.assertNotNull
import unnamed.LoginInteractor
import unnamed.ContactField
import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsFragment

/**
 * Account settings: AccountSettingsViewModel from the app's own graph (App from the
 * manifest), for a player signed in at the API stand-in; the app's analytics sink also reports to
 * the test's recorder. Its menu follows the player's status, its state the account and
 * the device, a row opens its screen and the logout button ends the session.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val tracker = AuthTestWiring.RecordingTracker()

    init {
        CashierTestWiring.startApp()
    }

    @Before
    fun record() = loadKoinModules(module { single { EventSink2(listOf(FirebaseAnalyticsTracker(get()), tracker)) } })

    @After
    fun stop() = CashierTestWiring.stop()

    private fun settings(login: String): AccountSettingsViewModel {
        AuthTestWiring.player(login)
        AccountTestKit.app<SessionRepository>().updateSession(true)
        val screen = AccountTestKit.app<AccountSettingsViewModel>()
        AccountTestKit.idleUntil { screen.settingsItems.value != null }
        return screen
    }

    @Test
    fun theMenuFollowsTheAccountAndLogoutEndsTheSession() {
        val screen = settings("settler")
        // A new player still has questions to answer: no verification row.
        assertEquals(
            listOf(
                SettingsItem.Header(SettingsSection.VERIFICATION),
                SettingsItem.Arrow(SettingsItemType.PERSONAL_DETAILS),
                SettingsItem.Header(SettingsSection.SECURITY),
                SettingsItem.Arrow(SettingsItemType.CHANGE_PASSWORD, hasDivider = true),
            ),
            screen.settingsItems.value!!.items,
        )

        screen.onExit()
        AccountTestKit.idleUntil { screen.state.value != null }
        val state = screen.state.value!!
        // The device can do biometrics, but the account allows biometric login only once verified.
        assertEquals(BiometricUiState(allowed = false, available = true, locked = false), state.biometric)
        assertTrue(state.selfExclusionAvailable)

        screen.onItemClicked(AccountSettingsAction.MenuItemClicked(SettingsItem.Arrow(SettingsItemType.REQUIRED_DOCUMENTS)))
        AccountTestKit.idle()
        assertEquals(AccountSettingsViewModel.Destination.UploadDocuments, screen.navigation.value)

        screen.onItemClicked(AccountSettingsAction.Logout)
        AccountTestKit.idleUntil { screen.navigation.value == AccountSettingsViewModel.Destination.Logout }
        assertFalse(AccountTestKit.app<SessionRepository>().isActive)
        assertEquals(AnalyticsEvent.LogoutButton, tracker.events.last())
    }

    @Test
    fun aRowWithNoScreenOpensNothing() {
        val screen = settings("wanderer")
        screen.onItemClicked(AccountSettingsAction.MenuItemClicked(SettingsItem.Arrow(SettingsItemType.VERIFICATION)))
        AccountTestKit.idle()
        assertNull(screen.navigation.value)
        assertTrue(AccountTestKit.app<SessionRepository>().isActive)
    }

    /** The settings of [login], signed in as the login screen signs in (LoginFragment's LoginInteractor). */
    private fun showSettings(login: String): NavHostFragment {
        AuthTestWiring.player(login)
        runBlocking { AccountTestKit.app<LoginInteractor>().login(LoginData(login, "secret123"), false) }
        // In an activity of the app's kind (the address form's thanks is its popup).
        val activity = CashierTestWiring.open(AuthTestWiring.HostActivity::class.java)
        activity.setTheme(R.style.Theme_App)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.navigation_main_menu).apply { setStartDestination(R.id.accountSettingsFragment) }, null)
        CashierTestWiring.idle()
        val screen = host.current() as AccountSettingsFragment
        // The rows show once the state is loaded, which the view model does when the player leaves
        // the screen: leave it and come back.
        host.childFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow()
        host.childFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow()
        CashierTestWiring.waitFor("the account's rows") { screen.binding.scrollView.isVisible }
        return host
    }

    @Test
    fun theScreenShowsTheAccountsRowsAndItsLogoutRowEndsTheSession() {
        val host = showSettings("rower")
        val screen = host.current() as AccountSettingsFragment
        assertFalse(screen.binding.twoFactorButton.isVisible)
        assertEquals(screen.getString(2132084014), screen.binding.biometricButton.description.text)

        // The change-password row asks for the change and leaves the player signed in.
        screen.binding.resetPasswordButton.performClick()
        CashierTestWiring.waitFor("the row's answer") { screen.viewModel.navigation.value != null }
        assertEquals(AccountSettingsViewModel.Destination.ChangePassword, screen.viewModel.navigation.value)
        assertTrue(AccountTestKit.app<SessionRepository>().isActive)

        screen.binding.logoutButton.performClick()
        CashierTestWiring.waitFor("the sign-out") { !AccountTestKit.app<SessionRepository>().isActive }
        assertEquals(AnalyticsEvent.LogoutButton, tracker.events.last())

        // The player's data went with the sign-out. The signed-out contact form finds
        // no player (the details are refused) and is not filled with the last one's name.
        host.navController.navigate(R.id.contactUsFragment)
        CashierTestWiring.waitFor("the contact form") { host.current() is ContactUsFragment }
        val contact = host.current() as ContactUsFragment
        CashierTestWiring.waitFor("the refused details") { contact.viewModel.errors.value != null }
        assertNull(contact.viewModel.fieldValues[ContactField.LastName]?.value)
    }

    @Test
    fun theAddressRowOpensTheAddressFormWhichSendsTheNewAddress() {
        val host = showSettings("mover")
        (host.current() as AccountSettingsFragment).binding.addressButton.performClick()
        CashierTestWiring.waitFor("the address form") { (host.current() as? ChangeAddressFragment)?.binding?.btnContinue?.isVisible == true }
        val form = host.current() as ChangeAddressFragment

        // A city left empty is marked and continue stays off.
        form.binding.address2.editText.setText("")
        CashierTestWiring.idle()
        assertEquals(StateButton.State.DISABLED, form.binding.btnContinue.state)

        form.binding.address2.editText.setText("Kaunas")
        form.binding.address1.editText.setText("Laisves al. 1")
        CashierTestWiring.idle()
        assertEquals(StateButton.State.ENABLED, form.binding.btnContinue.state)
        form.binding.btnContinue.performClick()
        CashierTestWiring.waitFor("the new address") {
            runBlocking { AccountTestKit.app<ProfileFieldsMapper>().fetchProfileFields()[FieldKey.City]?.first } == "Kaunas"
        }
        // The thanks popup's confirm leaves the form once: back on the account settings, which stay
        // (here they are the graph's start, so leaving them too would close the screen).
        CashierTestWiring.waitFor("the thanks") { shadowOf(host.requireActivity().application).latestPopupWindow?.isShowing == true }
        shadowOf(host.requireActivity().application).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.confirmButton).performClick()
        CashierTestWiring.idle()
        assertTrue(host.current() is AccountSettingsFragment)
        assertFalse(host.requireActivity().isFinishing)
    }

    /** The row has the operator send the code (the password as the login screen's sign-in kept it); the mailed code turns two-factor sign-in on and goes back. */
    @Test
    fun theTwoFactorCodeRowOpensTheCodeScreen() {
        val host = showSettings("coder")
        (host.current() as AccountSettingsFragment).binding.twoFactorCodeButton.performClick()
        CashierTestWiring.waitFor("the code screen") { host.current() is Enter2faCodeFragment }
        compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput(ApiServer.lastCode("coder")!!)
        compose.onNodeWithText("Account data enter 2FA code repeat enter phone number").performClick()
        CashierTestWiring.waitFor("the settings again") { host.current() is AccountSettingsFragment }
    }

    @Test
    fun thePersonalDetailsRowShowsTheAccountsDetails() {
        val host = showSettings("detailed")
        (host.current() as AccountSettingsFragment).binding.personalDetailsButton.performClick()
        CashierTestWiring.waitFor("the personal details") {
            ((host.current() as? PersonalDetailsInfoFragment)?.viewModel?.uiState?.value as? UiState2.FieldsReady)?.inputFieldsInfo?.isNotEmpty() == true
        }
        val fields = ((host.current() as PersonalDetailsInfoFragment).viewModel.uiState.value as UiState2.FieldsReady).inputFieldsInfo
        val first = fields.first()
        compose.onNodeWithTag(first.fieldKey.name).assertTextEquals(first.value.toString())
    }

    @Test
    fun theMarketingSwitchOpensTheChoicesWhichReachTheAccountWhenLeft() {
        val host = showSettings("chooser")
        val marketing = (host.current() as AccountSettingsFragment).binding.marketingButton
        assertTrue(marketing.isVisible)
        marketing.switch.performClick()
        CashierTestWiring.waitFor("the marketing choices") { (host.current() as? ChangeMarketingFragment)?.binding?.scrollView?.isVisible == true }
        val screen = host.current() as ChangeMarketingFragment
        assertFalse(screen.binding.firstButton.switch.isChecked)

        screen.binding.firstButton.switch.performClick()
        host.navController.popBackStack()
        CashierTestWiring.waitFor("the account's e-mail switch") {
            runBlocking { AccountTestKit.app<PersonalApi>().getCommunicationPreferencesV2() }.emailEnabled
        }
    }

    @Test
    fun theUploadRowListsTheRequiredDocumentsAndASendWithNoFileIsRefused() {
        val host = showSettings("uploader")
        (host.current() as AccountSettingsFragment).binding.uploadDocumentsButton.performClick()
        CashierTestWiring.waitFor("the required documents") { (host.current() as? UploadDocumentsFragment)?.viewModel?.loadingFlow?.value == false }
        // The operator's required documents: identity, address and payment.
        compose.onNodeWithText("Identity document").assertExists()
        compose.onNodeWithText("Proof of address").assertExists()
        compose.onNodeWithText("Proof of payment").assertExists()
        // With no file picked nothing can be sent: submit is off and a tap sends nothing.
        compose.onNodeWithText(host.current().getString(2132084263)).performScrollTo().assertIsNotEnabled().performClick()
        CashierTestWiring.idle()
        assertTrue(host.current() is UploadDocumentsFragment)
        assertTrue(runBlocking { AccountTestKit.app<PersonalApi>().fetchDocuments() }.none { it.status.name == "UPLOADED" })
    }

    /** What the system's download manager does with a queued request: fetches its address with its headers. */
    private fun fetch(url: String, headers: List<android.util.Pair<String, String>>): Pair<Int, ByteArray> {
        val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        headers.forEach { connection.setRequestProperty(it.first, it.second) }
        return connection.responseCode to ((if (connection.responseCode < 400) connection.inputStream else connection.errorStream).use { it.readBytes() })
    }

    /** The contract row downloads the player's contract with the system's download manager and shows it once complete. */
    @Test
    fun theRemoteGamblingRowDownloadsThePlayersContractAndShowsIt() {
        val host = showSettings("contracted")
        val settings = host.current() as AccountSettingsFragment
        settings.binding.remoteGamblingButton.performClick()
        CashierTestWiring.waitFor("the contract's viewer") { host.current() is PdfViewFragment }
        val viewer = (host.current() as PdfViewFragment).viewModel
        val downloads = settings.requireContext().getSystemService(DownloadManager::class.java)
        val request = shadowOf(shadowOf(downloads).getRequest(0))
        // Asked of the API the app's setting names, with the session the API client sends, saved under the contract's name.
        assertEquals(ApiServer.baseUrl() + "restapi/v1/user/contracts/remote_gambling/download", request.uri.toString())
        val session = runBlocking { AccountTestKit.app<SessionHandler>().get()!! }
        assertEquals(session.keyValuePair, request.requestHeaders.single { it.first == "Cookie" }.second)
        val file = File(settings.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), settings.resolveString(2132084115) + ".pdf")
        assertEquals(file.absolutePath, request.destination.path)
        assertEquals(401, fetch(request.uri.toString(), emptyList()).first)

        // A completion that names no download is not the viewer's.
        fun complete(id: Long?) {
            settings.requireContext().sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).apply { id?.let { putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, it) } })
            CashierTestWiring.idle()
        }
        complete(null)
        assertNull(viewer.state.value.pdfUri)

        // The download manager fetches the request into its file and signals completion: the served
        // PDF is copied into the public Downloads collection, whose uri is shown.
        val (status, pdf) = fetch(request.uri.toString(), request.requestHeaders)
        assertEquals(200, status)
        assertTrue(String(pdf).startsWith("%PDF-") && String(pdf).contains("Player: Ona Tester"))
        val copy = ByteArrayOutputStream()
        val published = Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString() + "/1")
        shadowOf(settings.requireContext().contentResolver).registerOutputStream(published, copy)
        file.writeBytes(pdf)
        request.status = DownloadManager.STATUS_SUCCESSFUL
        complete(0)
        assertEquals(published, viewer.state.value.pdfUri)
        assertArrayEquals(pdf, copy.toByteArray())
    }

    /**
     * A player who signed in with the password has no PIN to confirm: the row is off. Once a PIN is
     * set, it takes that PIN and refuses another; with a fingerprint enrolled, the PIN goes on to the fingerprint prompt.
     */
    @Test
    fun theConfirmPinRowTakesTheStoredPinOnceThePlayerHasOne() {
        Shadow.extract<ShadowBiometricManager>(ApplicationProvider.getApplicationContext<Context>().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(true)
        val pin = pinDialogOnceAPinIsSet("confirmer") { it.confirmPinButton }
        fun type(digits: String) = digits.forEach { pin.viewModel.onAction(PinAction.KeyboardClick(it.toString())); CashierTestWiring.idle() }
        type("2468")
        CashierTestWiring.waitFor("the other PIN refused") { pin.viewModel.uiState.value.errorAt != 0L }
        val refused = pin.viewModel.uiState.value.errorAt
        Thread.sleep(5)
        // The stored PIN is taken: no new refusal.
        type("1357")
        CashierTestWiring.idle()
        assertEquals(refused, pin.viewModel.uiState.value.errorAt)
        CashierTestWiring.waitFor("the fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
    }

    /** A player who signed in with the password has no PIN to change: the row is off. Once a PIN is set, it opens the change, which refuses another PIN. */
    @Test
    fun theChangePinRowOpensThePinChangeOnceThePlayerHasAPin() {
        val pin = pinDialogOnceAPinIsSet("repinner") { it.changePinButton }
        assertEquals(PinViewState.ChangeState, PinFragmentArgs.fromBundle(pin.requireArguments()).viewState)
        fun type(digits: String) = digits.forEach { pin.viewModel.onAction(PinAction.KeyboardClick(it.toString())); CashierTestWiring.idle() }
        type("2468")
        CashierTestWiring.waitFor("the other PIN refused") { pin.viewModel.uiState.value.errorAt != 0L }
        type("1357")
        CashierTestWiring.waitFor("the new PIN asked for") { pin.viewModel.uiState.value.state == PinViewState.CreateState }
    }

    /** The PIN [row] of [login]'s settings: off without a PIN; once PIN 1357 is set it is on, and its tap opens the PIN dialog. */
    private fun pinDialogOnceAPinIsSet(login: String, row: (FragmentMainMenuAccountSettingsBinding) -> android.view.View): PinFragment {
        val host = showSettings(login)
        val settings = host.current() as AccountSettingsFragment
        assertFalse(row(settings.binding).isEnabled)
        val create = org.koin.mp.KoinPlatform.getKoin().get<PinViewModel> { parametersOf(PinViewState.CreateState) }
        repeat(2) { "1357".forEach { create.onAction(PinAction.KeyboardClick(it.toString())) } }
        CashierTestWiring.waitFor("the PIN kept") { create.pinSaved.value == true }
        // The rows follow the state loaded when the player comes back to the screen.
        host.childFragmentManager.beginTransaction().setMaxLifecycle(settings, Lifecycle.State.STARTED).commitNow()
        host.childFragmentManager.beginTransaction().setMaxLifecycle(settings, Lifecycle.State.RESUMED).commitNow()
        CashierTestWiring.waitFor("the row on") { row(settings.binding).isEnabled }
        row(settings.binding).performClick()
        val manager = host.requireActivity().supportFragmentManager
        CashierTestWiring.waitFor("the PIN dialog") {
            ((manager.findFragmentByTag("PinCodeDialog") as? PinCodeDialog)?.childFragmentManager?.fragments?.firstOrNull() as? NavHostFragment)?.current() is PinFragment
        }
        return ((manager.findFragmentByTag("PinCodeDialog") as PinCodeDialog).childFragmentManager.fragments.first() as NavHostFragment).current() as PinFragment
    }

    @Test
    fun theNotificationSettingsRowOpensThem() {
        val host = showSettings("notified")
        (host.current() as AccountSettingsFragment).binding.notificationSettingsButton.performClick()
        CashierTestWiring.waitFor("the notification settings") { host.current() is NotificationPreferencesFragment }
    }

    @Test
    fun theMainMenusAccountRowOpensTheSettings() {
        AuthTestWiring.player("member")
        AccountTestKit.app<SessionRepository>().updateSession(true)
        val host = CashierTestWiring.showInMainMenu(R.id.mainMenuMainFragment)
        compose.onNodeWithTag("ACCOUNT_SETTINGS").performScrollTo().performClick()
        CashierTestWiring.waitFor("the account settings") { host.current() is AccountSettingsFragment }
    }

    /** The account settings' personal data row, tapped: its form once the account's fields are in. */
    private fun openPersonalData(login: String): Pair<NavHostFragment, PersonalDataFragment> {
        val host = showSettings(login)
        (host.current() as AccountSettingsFragment).binding.personalDataButton.performClick()
        CashierTestWiring.waitFor("the personal data") { ((host.current() as? PersonalDataFragment)?.binding?.content?.fields?.childCount ?: 0) > 0 }
        return host to host.current() as PersonalDataFragment
    }

    /** The personal data row opens the account's fields; a changed city, saved, reaches the account and the change's success shows. */
    @Test
    fun thePersonalDataRowOpensTheFormWhoseSavedChangeReachesTheAccount() {
        val (host, form) = openPersonalData("datum")
        val city = form.binding.content.fields.findViewWithTag<AppEditText>(FieldKey.City)
        assertEquals("Vilnius", city.getText())

        // An emptied city is marked and nothing is sent.
        city.editText.setText("")
        form.binding.saveButton.performClick()
        CashierTestWiring.idle()
        assertNotNull(city.error)
        assertTrue(host.current() is PersonalDataFragment)

        city.editText.setText("Kaunas")
        // Taps closer than the debounce interval count once.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        form.binding.saveButton.performClick()
        CashierTestWiring.waitFor("the change's success") { host.current() is PersonalDataChangeSuccessFragment }
        assertEquals("Kaunas", runBlocking { AccountTestKit.app<ProfileFieldsMapper>().fetchProfileFields()[FieldKey.City]?.first })
    }

    /** The province and the gender are picked from their lists (the form's pickers) and saved. */
    @Test
    fun thePersonalDataFormsPickedProvinceAndGenderReachTheAccount() {
        val (host, form) = openPersonalData("picker")
        fun pick(key: FieldKey, choice: String) {
            form.binding.content.fields.findViewWithTag<AppEditText>(key).editText.performClick()
            CashierTestWiring.idle()
            val list = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
            shadowOf(list).performItemClick((0 until list.adapter.count).first { list.adapter.getItem(it) == choice })
            CashierTestWiring.idle()
            assertEquals(choice, form.binding.content.fields.findViewWithTag<AppEditText>(key).getText())
        }
        pick(FieldKey.Province, "Kaunas County")
        pick(FieldKey.Gender, "Female")

        form.binding.saveButton.performClick()
        CashierTestWiring.waitFor("the change's success") { host.current() is PersonalDataChangeSuccessFragment }
        val account = runBlocking { AccountTestKit.app<ProfileFieldsMapper>().fetchProfileFields() }
        assertEquals("Kaunas County", account[FieldKey.PlayerState]?.first)
        assertEquals("Female", account[FieldKey.Gender]?.first.toString())
    }

    /** The delete account row opens the closing, whose confirmation sends the request. */
    @Test
    fun theDeleteAccountRowOpensTheClosing() {
        val host = showSettings("closer")
        val row = (host.current() as AccountSettingsFragment).binding.deleteAccountButton
        assertTrue(row.isVisible)
        row.performClick()
        CashierTestWiring.waitFor("the closing") { host.current() is DeleteAccountFragment }
        (host.current() as DeleteAccountFragment).binding.submitButton.performClick()
        CashierTestWiring.idle()
        shadowOf(host.requireActivity().application).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.confirmButton).performClick()
        CashierTestWiring.waitFor("the closing request") { ApiServer.lastContactMessage() != null }
        assertEquals("closer@example.com", ApiServer.lastContactMessage()!!["email"])
    }

    /** The communications row opens the player's channels. */
    @Test
    fun theCommunicationsRowOpensTheChannels() {
        val host = showSettings("channeled")
        (host.current() as AccountSettingsFragment).binding.communicationsButton.performClick()
        CashierTestWiring.waitFor("the channels") { (host.current() as? CommunicationsFragment)?.viewModel?.state?.value != null }
    }

    /** The app settings row opens the system's settings for the app. */
    @Test
    fun theAppSettingsRowOpensTheSystemsSettingsForTheApp() {
        val host = showSettings("configured")
        val settings = host.current() as AccountSettingsFragment
        settings.binding.appSettingsButton.performClick()
        CashierTestWiring.idle()
        val intent = shadowOf(settings.requireActivity()).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:" + settings.requireContext().packageName, intent.dataString)
    }

    /** The KYC row opens its form with the app's own Places client (tests run on Java 25: pom.xml). */
    @Test
    fun theKycRowOpensTheKycPersonalDetailsForm() {
        val host = showSettings("kycrow")
        (host.current() as AccountSettingsFragment).binding.kycButton.performClick()
        CashierTestWiring.waitFor("the KYC form") { (host.current() as? PersonalDetailsKycFragment)?.viewModel?.state?.value?.items?.isNotEmpty() == true }
    }
}
