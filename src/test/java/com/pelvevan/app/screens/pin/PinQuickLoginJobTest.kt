package com.pelvevan.app.screens.pin

import android.app.Activity
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import com.pelvevan.app.StartApp
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import com.pelvevan.app.screens.mainmenu.main.MainMenuMainFragment
import com.pelvevan.domain.models.auth.LoginData
import kotlinx.coroutines.runBlocking
import unnamed.AccountRepository
import unnamed.LoginBottomSheet
import unnamed.LoginInteractor
import unnamed.SessionRepository
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import com.pelvevan.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.idle
import unnamed.CashierTestWiring.waitFor
import unnamed.LockScreenController
import android.hardware.biometrics.BiometricManager
import androidx.biometric.BiometricPrompt
import com.pelvevan.app.screens.auth.enablebiometric.EnableBiometricFragment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import unnamed.BiometricCallback
import unnamed.ConfigStore
import unnamed.ContentHolder
import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import javax.crypto.Cipher
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import android.hardware.biometrics.BiometricPrompt as SystemPrompt

/**
 * The PIN quick login: PinViewModel as the app's graph builds it, for a player signed in
 * with the API stand-in. On its screen (PinFragment, keyed on its keypad) the new PIN is typed
 * twice and kept (salted with the player's id); the "PIN set" popup's yes, with a fingerprint
 * enrolled, shows the fingerprint prompt, whose success keeps the PIN's fingerprint copy and whose
 * cancel keeps the PIN alone; without a fingerprint enrolled it shows no prompt. On the lock screen
 * a wrong PIN leaves the lock on and the right one lifts it and leaves; five wrong ones lock the
 * entry for 15 minutes. Started again from the launcher, the lobby asks a player with a PIN for it:
 * a wrong one is refused, the right one (or the fingerprint, where its copy is kept) signs the
 * player in; a player without one (even with the fingerprint login kept) is not asked.
 */
@RunWith(RobolectricTestRunner::class)
class PinQuickLoginJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val lock: LockScreenController get() = app()

    init {
        CashierTestWiring.startApp()
    }

    @Before
    fun start() = AccountTestKit.register("pinplayer")

    /** The activities the launcher started; their view models stop listening before the graph stops. */
    private var started = emptyList<Activity>()

    @After
    fun stop() {
        started.filterIsInstance<ComponentActivity>().forEach { it.viewModelStore.clear() }
        CashierTestWiring.stop()
    }

    private fun pinScreen(state: PinViewState) = KoinPlatform.getKoin().get<PinViewModel> { parametersOf(state) }

    private fun PinViewModel.type(pin: String) = pin.forEach { onAction(PinAction.KeyboardClick(it.toString())) }

    private fun createPin(pin: String) {
        val create = pinScreen(PinViewState.CreateState)
        create.type(pin)
        create.type(pin)
        waitFor("the PIN kept") { create.pinSaved.value == true }
    }

    /** Types [pin] on the keypad of the PIN screen shown. */
    private fun key(pin: String) = pin.forEach {
        // A key takes one tap per 50 ms of wall time (the keypad's debounce).
        Thread.sleep(60)
        compose.onNodeWithText(it.toString()).performClick()
        idle()
    }

    private fun fingerprint(enrolled: Boolean) =
        Shadow.extract<ShadowBiometricManager>(app<Context>().getSystemService(BiometricManager::class.java)).run {
            setCanAuthenticate(enrolled)
            // Robolectric answers canAuthenticate with this code while it cannot authenticate.
            if (!enrolled) setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        }

    /** The new PIN 5824 on PinFragment in the sign-in graph, typed twice, and the "PIN set" popup answered. */
    private fun setPin(yes: Boolean): NavHostFragment {
        val host = AuthTestWiring.showInSignIn(R.id.pinFragment, bundleOf("viewState" to PinViewState.CreateState))
        key("5824")
        key("5824")
        waitFor("the popup") { shadowOf(host.requireActivity().application).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(host.requireActivity().application).latestPopupWindow.contentView
        assertEquals(host.getString(R.string.title_pin_set), popup.findViewById<TextView>(R.id.titleTextView).text)
        popup.findViewById<TextView>(if (yes) R.id.confirmButton else R.id.cancelButton).performClick()
        idle()
        return host
    }

    /** The system prompt, once shown, confirms the fingerprint with the [cipher] it was given (Robolectric's own answer has none). */
    private fun confirmPrompt(cipher: () -> Cipher) {
        waitFor("the prompt") { idle(); ShadowBiometricPrompt.getCurrentPrompt() != null }
        val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
        ReflectionHelpers.getField<SystemPrompt.AuthenticationCallback>(session, "callback").onAuthenticationSucceeded(
            ReflectionHelpers.callConstructor(
                SystemPrompt.AuthenticationResult::class.java,
                ClassParameter.from(SystemPrompt.CryptoObject::class.java, SystemPrompt.CryptoObject(cipher())),
                ClassParameter.from(Int::class.javaPrimitiveType, SystemPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC),
            )
        )
        idle()
    }

    private fun storedPin() = KoinPlatform.getKoin().get<SharedPreferences>().getString("KEY_LOGIN_PIN_KEY", null)

    @Test
    fun theRightPinLiftsTheLock() {
        createPin("2580")
        lock.setEnabled(true)
        // The lock screen: PinFragment in the sign-in graph, keyed through its own keypad.
        val host = AuthTestWiring.showInSignIn(R.id.pinFragment, bundleOf("viewState" to PinViewState.EnterState))
        val screen = host.current() as PinFragment

        key("1111")
        waitFor("the wrong PIN cleared") { screen.viewModel.uiState.value.pin.isEmpty() && screen.viewModel.uiState.value.errorAt > 0 }
        assertNull(screen.viewModel.events.value)
        assertTrue(lock.lockRequired.value)

        key("2580")
        waitFor("the lock lifted") { screen.viewModel.events.value != null }
        assertEquals(PinViewModel.PinEvent.Close, screen.viewModel.events.value)
        assertFalse(lock.lockRequired.value)
        // The screen leaves: nothing is before it in the graph, so its host closes.
        waitFor("the screen left") { idle(); host.requireActivity().isFinishing }
    }

    /**
     * The app started again from the launcher, with only the refresh token left of the session (and
     * the onboarding, done before): the lobby it routes to, signed out, and the PIN sheet it shows, if any.
     */
    private fun startAgain(): Pair<LobbyActivity, LoginBottomSheet?> {
        CashierTestWiring.closeFinished()
        runBlocking { app<LoginInteractor>().login(LoginData("pinplayer", "secret123", null), false) }
        app<SessionRepository>().updateSession(false)
        runBlocking { app<AccountRepository>().navigate("finished") }
        started = StartApp.start(seconds = 10)
        val lobby = started.last() as LobbyActivity
        return lobby to lobby.supportFragmentManager.fragments.filterIsInstance<LoginBottomSheet>().singleOrNull()
    }

    /** The PIN entry's sign-in leaves a signed-in lobby: its toolbar's account control opens the signed-in menu. */
    private fun openTheSignedInMenu(lobby: LobbyActivity, sheet: LoginBottomSheet) {
        waitFor("the sign-in") { app<SessionRepository>().isLoggedIn() && !sheet.isAdded }
        // One tap per 600 ms.
        Thread.sleep(600)
        compose.onNodeWithText("Account balance").performClick()
        waitFor("the signed-in menu") {
            runCatching { lobby.supportFragmentManager.fragments.filterIsInstance<MainMenuBottomSheet>().last().getNavHostFragment()!!.current() is MainMenuMainFragment }.getOrDefault(false)
        }
    }

    @Test
    fun aPlayerWhoAnsweredNoIsAskedForTheTypedPinOnly() {
        fingerprint(true)
        val create = setPin(yes = false)
        waitFor("the screen left") { idle(); create.requireActivity().isFinishing }
        assertNotNull(storedPin())

        val (lobby, sheet) = startAgain()
        val screen = sheet!!.getNavHostFragment()!!.current() as PinFragment
        assertFalse(app<SessionRepository>().isLoggedIn())
        assertFalse(screen.viewModel.uiState.value.biometricsAvailable)
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())

        key("1111")
        waitFor("the wrong PIN refused") { screen.viewModel.uiState.value.errorAt > 0 }
        assertFalse(app<SessionRepository>().isLoggedIn())

        key("5824")
        openTheSignedInMenu(lobby, sheet)
    }

    @Test
    fun theFingerprintKeptOnThePopupSignsInAtTheNextStart() {
        fingerprint(true)
        val create = setPin(yes = true)
        val screen = create.current() as PinFragment
        waitFor("the prompt") { idle(); ShadowBiometricPrompt.getCurrentPrompt() != null }
        // The yes, unlike the no, leaves the PIN screen under the prompt.
        assertFalse(create.requireActivity().isFinishing)
        confirmPrompt { screen.viewModel.biometricCipherRequest.value!!.first }
        waitFor("the screen left") { idle(); create.requireActivity().isFinishing }
        assertNotNull(app<ConfigStore>().pinLogin)
        assertNull(screen.viewModel.errors.value)

        val (lobby, sheet) = startAgain()
        val entry = sheet!!.getNavHostFragment()!!.current() as PinFragment
        waitFor("the fingerprint offered") { idle(); entry.viewModel.biometricPromptRequest.value != null }
        confirmPrompt { entry.viewModel.biometricPromptRequest.value!!.second }
        openTheSignedInMenu(lobby, sheet)
    }

    @Test
    fun aCancelledPromptKeepsThePinAlone() {
        fingerprint(true)
        val screen = setPin(yes = true).current() as PinFragment
        waitFor("the prompt") { idle(); ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_USER_CANCELED, "Cancel")
        waitFor("the entry cleared") { idle(); screen.viewModel.uiState.value.pin.isEmpty() }
        assertNull(screen.viewModel.errors.value)
        assertNull(app<ConfigStore>().pinLogin)
        assertNotNull(storedPin())
    }

    @Test
    fun withoutAFingerprintEnrolledTheYesShowsNoPrompt() {
        fingerprint(false)
        val screen = setPin(yes = true).current() as PinFragment
        // The notice to set a fingerprint up, as the yes gives without one.
        waitFor("the notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(screen.getString(R.string.fingerprint_register_verify_error), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
        assertNull(app<ConfigStore>().pinLogin)
        assertNotNull(storedPin())
    }

    @Test
    fun aFingerprintLoginWithoutAPinIsNotLockedOut() {
        // The fingerprint login kept on the offer after a sign-in (as EnableBiometricJobTest confirms it).
        Shadow.extract<ShadowBiometricManager>(app<android.content.Context>().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val offer = AuthTestWiring.showInSignIn(R.id.enableBiometricFragment, bundleOf("loginData" to LoginData("pinplayer", "secret123")))
        waitFor("the prompt") { idle(); ShadowBiometricPrompt.getCurrentPrompt() != null }
        val screen = offer.current() as EnableBiometricFragment
        val result = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.java)
            .apply { isAccessible = true }
            .newInstance(BiometricPrompt.CryptoObject(screen.viewModel.prompt.value!!), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        BiometricCallback(screen).onAuthenticationSucceeded(result)
        waitFor("the fingerprint login kept") { idle(); app<ContentHolder>().content.biometricLogin != null }

        // Nothing lifts a lock with it, so the next start opens the player's session with no PIN asked.
        assertNull(startAgain().second)
        assertTrue(app<SessionRepository>().isLoggedIn())
    }

    @Test
    fun fiveWrongPinsLockTheEntry() {
        createPin("2580")
        val enter = pinScreen(PinViewState.EnterState)
        repeat(5) {
            enter.type("1111")
            // Each wrong PIN is checked off the main thread; the next one is typed once it is cleared.
            waitFor("the wrong PIN cleared") { enter.uiState.value.pin.isEmpty() }
        }
        waitFor("the lockout") { enter.isLockedOut() }

        enter.type("2580")
        Thread.sleep(300)
        idle()
        assertNull(enter.events.value)
    }
}
