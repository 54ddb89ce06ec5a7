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
import unnamed.AuthenticationRequest
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import com.pelvevan.app.screens.mainmenu.main.MainMenuMainFragment
import com.pelvevan.domain.models.auth.LoginData
import org.junit.Assert.assertNull
import unnamed.HomeViewModel
import unnamed.LoginInteractor
import unnamed.SessionRepository
import unnamed.CashierTestWiring.app
import unnamed.CiphertextWrapper
import unnamed.ConfigStore
import unnamed.LocationCheckResult
import unnamed.LoginBottomSheet
import unnamed.PersonalApi
import unnamed.Brand
import unnamed.ScreenStateOwner

/**
 * The PIN change: the offer UpdatePinFragment (the sign-in graph's destination for the
 * login's UpdatePin) goes on to the PIN screen, where a new PIN typed twice replaces the old one;
 * a repeat that differs keeps nothing; reached by a two-factor sign-in of a player with a PIN, Back
 * from the PIN screen shows the offer again; after the menu's Log out the sign-in offers a new PIN
 * instead. The account settings' PIN change (PinCodeDialog) takes the old PIN, then the new one
 * twice, and closes.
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

    /** Put off, the offer reports success for a brand whose close reports it, and leaving it keeps that. */
    @Test
    fun theOfferPutOffKeepsItsReportedSuccess() {
        val host = AuthTestWiring.showInSignIn(R.id.forgotPasswordFragment)
        host.navController.navigate(R.id.updatePinFragment)
        waitFor("the offer") { idle(); host.current() is UpdatePinFragment && host.current().view != null }
        Brand.current = Brand.Betarabia
        compose.onNodeWithText(host.getString(R.string.update_remind_later)).performClick()
        waitFor("the offer closed") { idle(); host.current() !is UpdatePinFragment }
        assertTrue(app<ScreenStateOwner>().state.value)
    }

    private fun LoginBottomSheet.screen() = getNavHostFragment()?.childFragmentManager?.primaryNavigationFragment

    private fun twoFactorOn() = runBlocking {
        app<PersonalApi>().authenticate(AuthenticationRequest("secret123", enabled = true))
        app<PersonalApi>().authenticate(AuthenticationRequest("secret123", true, ApiServer.lastCode("pinplayer")))
    }

    /**
     * In the open lobby, pinplayer signs in with the two-factor code on the sign-in sheet; its
     * location is valid before the sheet's own check would run (the location stand-in refuses, and
     * a refused check signs the player out, forgetting the PIN). Returns the sheet.
     */
    private fun signInWithTheCode(scenario: ActivityScenario<LobbyActivity>): LoginBottomSheet {
        var sheet: LoginBottomSheet? = null
        scenario.onActivity {
            it.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    (f as? LoginFragment)?.viewModel?.handleLocationResult(LocationCheckResult.Valid)
                }
            }, true)
            it.viewModel.onSignInRequested()
        }
        waitFor("the login screen") {
            scenario.onActivity { sheet = it.supportFragmentManager.fragments.filterIsInstance<LoginBottomSheet>().firstOrNull() }
            sheet?.screen()?.view != null
        }
        val form = sheet!!.screen() as LoginFragment
        form.binding.emailInput.editText.setText("pinplayer")
        form.binding.passwordInput.editText.setText("secret123")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.binding.loginButton.performClick()
        waitFor("the code screen") { sheet!!.screen() is Enter2faCodeFragment }
        compose.onNode(hasSetTextAction()).performTextInput(ApiServer.lastCode("pinplayer")!!)
        compose.onNodeWithText("Account data enter 2FA code repeat enter phone number").performClick()
        return sheet!!
    }

    private fun lobby(then: (ActivityScenario<LobbyActivity>) -> Unit) =
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(ApplicationProvider.getApplicationContext<Application>())).use(then)

    /**
     * A player who set a PIN and whose session then ended (the PIN stays) signs in with the two-factor
     * code on the lobby's sign-in sheet: the sign-in goes on to the offer, which opens the PIN
     * screen; Back from it shows the offer again, which does not reopen the PIN screen by itself.
     */
    @Test
    fun backFromThePinScreenShowsTheOfferAgain() {
        twoFactorOn()
        keepOldPin()
        app<SessionRepository>().updateSession(false)
        lobby { scenario ->
            val sheet = signInWithTheCode(scenario)
            waitFor("the offer") { sheet.screen() is UpdatePinFragment && sheet.screen()?.view != null }
            compose.onNodeWithText(sheet.getString(R.string.update_cta_open_play_store)).performClick()
            waitFor("the PIN screen") { sheet.screen() is PinFragment }
            sheet.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            waitFor("the offer again") { sheet.screen() is UpdatePinFragment && sheet.screen()?.view != null }
            repeat(5) { Thread.sleep(50); idle() }
            assertTrue(sheet.screen() is UpdatePinFragment)
        }
    }

    /** The menu's Log out forgets the PIN and its fingerprint copy: signing in again offers a new PIN. */
    @Test
    fun afterTheMenusLogOutTheSignInOffersANewPin() {
        keepOldPin()
        app<ConfigStore>().savePinLogin(CiphertextWrapper(byteArrayOf(1), byteArrayOf(2)), "token")
        runBlocking { app<LoginInteractor>().login(LoginData("pinplayer", "secret123", null), false) }
        twoFactorOn()
        lobby { scenario ->
            var menu: Fragment? = null
            scenario.onActivity { it.viewModel.onToolbarAction(HomeViewModel.Navigation.OpenMainMenu) }
            waitFor("the player's menu") {
                scenario.onActivity { menu = it.supportFragmentManager.fragments.filterIsInstance<MainMenuBottomSheet>().firstOrNull()?.getNavHostFragment()?.current() }
                menu is MainMenuMainFragment
            }
            compose.onNodeWithText(menu!!.getString(R.string.logout)).performScrollTo().performClick()
            waitFor("the sign-out") { !app<SessionRepository>().isLoggedIn() }
            assertNull(app<ConfigStore>().pinLogin)
            val sheet = signInWithTheCode(scenario)
            waitFor("the new PIN screen") { sheet.screen() is PinFragment || sheet.screen() is UpdatePinFragment }
            assertTrue(sheet.screen() is PinFragment)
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
