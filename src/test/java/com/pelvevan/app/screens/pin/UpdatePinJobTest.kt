package com.pelvevan.app.screens.pin

import android.content.SharedPreferences
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import com.pelvevan.app.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring.current
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.idle
import unnamed.CashierTestWiring.waitFor
import unnamed.PinCodeDialog
import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeFragment
import com.pelvevan.app.screens.auth.login.LoginFragment
import com.pelvevan.app.screens.lobby.LobbyActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.AuthDataSource
import unnamed.AuthenticationRequest
import unnamed.CashierTestWiring.app
import unnamed.CiphertextWrapper
import unnamed.ConfigStore
import unnamed.LocationCheckResult
import unnamed.LoginBottomSheet
import unnamed.PersonalApi

/**
 * Job 9, the PIN change: the offer UpdatePinFragment (the sign-in graph's destination for the
 * login's UpdatePin) goes on to the PIN screen, where a new PIN typed twice replaces the old one;
 * a repeat that differs keeps nothing; reached by a two-factor sign-in, Back from the PIN screen
 * shows the offer again. The account settings' PIN change (PinCodeDialog) takes the
 * old PIN, then the new one twice, and closes.
 */
@RunWith(RobolectricTestRunner::class)
class UpdatePinJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()


    init {
        CashierTestWiring.startApp()
    }

    @Before
    fun signIn() = AccountTestKit.register("pinplayer")

    @After
    fun stop() = CashierTestWiring.stop()

    private fun key(pin: String) = pin.forEach {
        // A key takes one tap per 50 ms of wall time (the keypad's debounce).
        Thread.sleep(60)
        compose.onNodeWithText(it.toString()).performClick()
        idle()
    }

    private fun storedPin() = KoinPlatform.getKoin().get<SharedPreferences>().getString("KEY_LOGIN_PIN_KEY", null)

    private fun keepOldPin(): String? {
        val old = KoinPlatform.getKoin().get<PinViewModel> { parametersOf(PinViewState.CreateState) }
        "1111".forEach { old.onAction(PinAction.KeyboardClick(it.toString())) }
        "1111".forEach { old.onAction(PinAction.KeyboardClick(it.toString())) }
        waitFor("the old PIN kept") { old.pinSaved.value == true }
        return storedPin()
    }

    @Test
    fun theOfferLeadsToANewPin() {
        val oldPin = keepOldPin()

        val host = AuthTestWiring.showInSignIn(R.id.updatePinFragment)
        compose.onNodeWithText(host.getString(R.string.update_cta_open_play_store)).performClick()
        waitFor("the PIN screen") { idle(); host.current() is PinFragment }

        key("2580")
        key("2581")
        Thread.sleep(300)
        idle()
        assertEquals(oldPin, storedPin())

        key("2580")
        key("2580")
        waitFor("the new PIN kept") { storedPin() != oldPin }
        assertNotNull(storedPin())
    }

    /**
     * A player with a PIN login signs in with the two-factor code on the lobby's sign-in sheet: the
     * sign-in goes on to the offer, which opens the PIN screen; Back from it shows the offer again,
     * which does not reopen the PIN screen by itself.
     */
    @Test
    fun backFromThePinScreenShowsTheOfferAgain() {
        runBlocking {
            // Two-factor sign-in on, signed out; the PIN login kept on the device.
            app<PersonalApi>().authenticate(AuthenticationRequest("secret123", enabled = true))
            app<PersonalApi>().authenticate(AuthenticationRequest("secret123", true, ApiServer.lastCode("pinplayer")))
            app<AuthDataSource>().logout()
        }
        app<ConfigStore>().savePinLogin(CiphertextWrapper(byteArrayOf(1), byteArrayOf(2)), "token")
        val context = ApplicationProvider.getApplicationContext<Application>()
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(context)).use { scenario ->
            scenario.onActivity { it.viewModel.onSignInRequested() }
            var sheet: LoginBottomSheet? = null
            val screen = { sheet?.getNavHostFragment()?.childFragmentManager?.primaryNavigationFragment }
            waitFor("the login screen") {
                scenario.onActivity { sheet = it.supportFragmentManager.fragments.filterIsInstance<LoginBottomSheet>().firstOrNull() }
                screen()?.view != null
            }
            val form = screen() as LoginFragment
            form.viewModel.handleLocationResult(LocationCheckResult.Valid)
            form.binding.emailInput.editText.setText("pinplayer")
            form.binding.passwordInput.editText.setText("secret123")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            form.binding.loginButton.performClick()
            waitFor("the code screen") { screen() is Enter2faCodeFragment }
            compose.onNode(hasSetTextAction()).performTextInput(ApiServer.lastCode("pinplayer")!!)
            compose.onNodeWithText("Account data enter 2FA code repeat enter phone number").performClick()
            waitFor("the offer") { screen() is UpdatePinFragment && screen()?.view != null }
            compose.onNodeWithText(context.getString(R.string.update_cta_open_play_store)).performClick()
            waitFor("the PIN screen") { screen() is PinFragment }
            sheet!!.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            waitFor("the offer again") { screen() is UpdatePinFragment && screen()?.view != null }
            repeat(5) { Thread.sleep(50); idle() }
            assertTrue(screen() is UpdatePinFragment)
        }
    }

    @Test
    fun theSettingsDialogChangesThePinAndCloses() {
        val oldPin = keepOldPin()
        val activity = CashierTestWiring.open(AuthTestWiring.HostActivity::class.java)
        activity.setTheme(R.style.Theme_App)
        var closed = false
        PinCodeDialog.show(activity.supportFragmentManager, PinCodeDialog.Mode.CHANGE_PIN) { closed = true }
        val dialog = { activity.supportFragmentManager.findFragmentByTag("PinCodeDialog") as PinCodeDialog }
        waitFor("the PIN screen") { (dialog().childFragmentManager.fragments.firstOrNull() as? NavHostFragment)?.current() is PinFragment }
        val pin = (dialog().childFragmentManager.fragments.first() as NavHostFragment).current() as PinFragment

        listOf("1111", "2580", "2580").forEach { digits -> digits.forEach { pin.viewModel.onAction(PinAction.KeyboardClick(it.toString())); idle() } }
        waitFor("the dialog closed") { closed }
        assertTrue(storedPin() != oldPin)
    }
}
