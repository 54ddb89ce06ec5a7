package com.pelvevan.app.screens.lobby

import android.app.Application
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeFragment
import com.pelvevan.app.screens.mainmenu.main.MainMenuMainFragment
import com.pelvevan.app.screens.pin.PinFragment
import com.pelvevan.app.screens.terms.updategamblingterms.GamblingTermsViewModel
import com.pelvevan.app.screens.terms.updategamblingterms.UpdateGamblingTermsFragment
import org.junit.Assert.assertTrue
import unnamed.AuthDataSource
import unnamed.AuthenticationRequest
import unnamed.HomeViewModel
import unnamed.LogoutUseCase
import unnamed.TermsData
import unnamed.TranslationsCacheUseCase
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import com.pelvevan.app.screens.lobby.limitreaffirmation.LimitReaffirmationDialog
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import kotlinx.coroutines.runBlocking
import android.os.Looper
import com.pelvevan.app.screens.auth.login.LoginFragment
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import org.junit.After
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import androidx.compose.ui.test.onAllNodesWithTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BlockReason
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.DisablePlayerUntilRequest
import unnamed.LocationCheckResult
import unnamed.LoginBottomSheet
import unnamed.NavigationPage
import unnamed.PersonalApi
import unnamed.PopoverProvider
import unnamed.PopoverStateHolder
import unnamed.SessionRepository
import unnamed.SetUserLimitRequest

/**
 * The lobby's popovers and gates (App from the manifest, the API stand-in): the
 * status of a player who signs in on the lobby's login screen queues its popovers
 * (ProfileLoadLambda), which LimitPopoverStateHandler shows once the sign-in sheet is closed, the
 * player still signed in: the self-excluded and blacklisted popovers, the limit reaffirmation dialog
 * for raised limits (answered, the queue goes on); a blacklisted player's two-factor sign-in goes on
 * to the gambling contract first. An under-21 player's bottom menu drops the live casino. The verify
 * popover's confirm opens the account verification and lets the queue go on.
 */
@RunWith(RobolectricTestRunner::class)
class LobbyPopoverJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /** The lobby, signed out, as the app opens it; [then] runs with it open. */
    private fun lobby(then: (ActivityScenario<LobbyActivity>) -> Unit) =
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(app)).use(then)

    private fun ActivityScenario<LobbyActivity>.loginSheet(): LoginBottomSheet? {
        var sheet: LoginBottomSheet? = null
        onActivity { sheet = it.supportFragmentManager.fragments.filterIsInstance<LoginBottomSheet>().firstOrNull() }
        return sheet
    }

    private fun LoginBottomSheet.screen() = getNavHostFragment()?.childFragmentManager?.primaryNavigationFragment

    /** [login] gives its password on the login screen of the sheet the lobby opens for a screen's sign-in request. */
    private fun submitLogin(scenario: ActivityScenario<LobbyActivity>, login: String): LoginBottomSheet {
        scenario.onActivity { it.viewModel.onSignInRequested() }
        waitFor("the login screen") { scenario.loginSheet()?.screen()?.view != null }
        val sheet = scenario.loginSheet()!!
        val form = sheet.screen() as LoginFragment
        form.viewModel.handleLocationResult(LocationCheckResult.Valid)
        form.binding.emailInput.editText.setText(login)
        form.binding.passwordInput.editText.setText("secret123")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.binding.loginButton.performClick()
        return sheet
    }

    /** [login] signs in on the lobby's login screen, then goes back out of the steps the sign-in goes on to until the sheet closes. */
    private fun signIn(scenario: ActivityScenario<LobbyActivity>, login: String) {
        val sheet = submitLogin(scenario, login)
        waitFor("the sign-in") { app<SessionRepository>().sessionActive.value && (!sheet.isAdded || sheet.screen() !is LoginFragment) }
        while (sheet.isAdded) {
            val step = sheet.screen()
            sheet.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            waitFor("a step back") { !sheet.isAdded || sheet.screen() !== step }
        }
        assertTrue(app<SessionRepository>().sessionActive.value)
    }

    private fun popover(scenario: ActivityScenario<LobbyActivity>, reason: BlockReason) = waitFor("the popover") {
        var shown: BlockReason? = null
        scenario.onActivity { shown = it.currentPopover?.popoverType }
        shown == reason
    }

    /** [login], signed in on the lobby's login screen, gets [reason]'s popover and stays signed in: the account control opens the player's menu. */
    private fun popoverAtSignIn(login: String, reason: BlockReason) = lobby { scenario ->
        signIn(scenario, login)
        popover(scenario, reason)
        scenario.onActivity { it.viewModel.onToolbarAction(HomeViewModel.Navigation.OpenMainMenu) }
        waitFor("the player's menu") {
            var menu: Fragment? = null
            scenario.onActivity { lobby ->
                menu = lobby.supportFragmentManager.fragments.filterIsInstance<MainMenuBottomSheet>().firstOrNull()
                    ?.getNavHostFragment()?.childFragmentManager?.primaryNavigationFragment
            }
            menu is MainMenuMainFragment
        }
    }

    @Test
    fun aSelfExcludedPlayerGetsTheLobbysPopoverAtSignIn() {
        CashierTestWiring.registerPlayer("excluded")
        runBlocking { app<PersonalApi>().disablePlayerUntil(DisablePlayerUntilRequest("break", Instant.now().plus(Duration.ofDays(7)).toString())) }
        popoverAtSignIn("excluded", BlockReason.SelfExcluded)
    }

    @Test
    fun aBlacklistedPlayerGetsTheLobbysPopoverAtSignIn() {
        CashierTestWiring.registerPlayer("listed")
        ApiServer.blacklist("listed")
        popoverAtSignIn("listed", BlockReason.Blacklisted)
    }

    /**
     * The two-factor sign-in of a blacklisted player goes on to the gambling contract, which
     * the player signs; the new PIN ends the sign-in: the lobby, signed in, shows the
     * blacklist's popover.
     */
    @Test
    fun aBlacklistedPlayersTwoFactorSignInSignsTheGamblingContractAndSetsAPin() {
        CashierTestWiring.registerPlayer("paired")
        runBlocking {
            // The player turns two-factor sign-in on and signs out; the splash's texts are loaded.
            app<PersonalApi>().authenticate(AuthenticationRequest("secret123", enabled = true))
            app<PersonalApi>().authenticate(AuthenticationRequest("secret123", true, ApiServer.lastCode("paired")))
            app<AuthDataSource>().logout()
            app<TranslationsCacheUseCase>().load("en")
        }
        ApiServer.blacklist("paired")
        lobby { scenario ->
            val sheet = submitLogin(scenario, "paired")
            waitFor("the code screen") { sheet.screen() is Enter2faCodeFragment }
            compose.onNode(hasSetTextAction()).performTextInput(ApiServer.lastCode("paired")!!)
            compose.onNodeWithText("Account data enter 2FA code repeat enter phone number").performClick()
            waitFor("the gambling contract") { sheet.screen() is UpdateGamblingTermsFragment }
            val contract = sheet.screen() as UpdateGamblingTermsFragment
            waitFor("the contract's terms") { contract.viewModel.state.value.html.isNotEmpty() }
            compose.onNodeWithText(contract.getString(R.string.contract_period_2)).performClick()
            compose.onNodeWithText(contract.getString(R.string.contract_period_10)).performClick()
            assertEquals(TermsData.Year10, contract.viewModel.state.value.selected)
            val sign = compose.onAllNodesWithText(contract.getString(R.string.period_update_contract_button))
            sign.onLast().performClick()
            waitFor("the signed contract") { contract.viewModel.effects.value != null || contract.viewModel.screenErrors.value != null }
            assertEquals(null, contract.viewModel.screenErrors.value)
            assertEquals(GamblingTermsViewModel.Effect.CreatePin, contract.viewModel.effects.value)
            waitFor("the new PIN") { sheet.screen() is PinFragment }
            // Back shows the signed contract again, which does not open the PIN by itself.
            sheet.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            waitFor("the contract again") { sheet.screen()?.view != null && sheet.screen() !is PinFragment }
            CashierTestWiring.idle()
            assertTrue(sheet.screen() is UpdateGamblingTermsFragment)
            sign.onLast().performClick()
            waitFor("the new PIN") { sheet.screen() is PinFragment }
            // Typed twice on its keypad (one tap per 50 ms of wall time), the PIN is set; the popup's answer ends the sign-in.
            repeat(2) { "3692".forEach { Thread.sleep(60); compose.onNodeWithText(it.toString()).performClick(); CashierTestWiring.idle() } }
            waitFor("the PIN set") { shadowOf(app).latestPopupWindow?.isShowing == true }
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.cancelButton).performClick()
            waitFor("the sheet closed") { !sheet.isAdded }
            assertTrue(app<SessionRepository>().sessionActive.value)
            popover(scenario, BlockReason.Blacklisted)
        }
    }

    /** The reaffirmation dialog closes once each row is answered, and the queue goes on: the blacklist's popover at the next sign-in. */
    @Test
    fun raisedLimitsArePutToThePlayerWhoSignsInAndTheQueueGoesOnOnceAnswered() {
        CashierTestWiring.registerPlayer("reaffirmer")
        runBlocking {
            app<PersonalApi>().updateSetting("set_deposit_limit", SetUserLimitRequest("40"))
            app<PersonalApi>().updateSetting("set_deposit_limit", SetUserLimitRequest("100"))
        }
        lobby { scenario ->
            signIn(scenario, "reaffirmer")
            var dialog: LimitReaffirmationDialog? = null
            waitFor("the reaffirmation dialog") {
                scenario.onActivity { dialog = it.supportFragmentManager.fragments.filterIsInstance<LimitReaffirmationDialog>().firstOrNull() }
                dialog?.view != null
            }
            assertEquals(listOf(100), dialog!!.viewModel.activeLimits.value!!.map { it.amount.toInt() })
            val rows = dialog!!.getBinding().limitsList
            waitFor("the row") { rows.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }.childCount == 1 }
            rows.getChildAt(0).findViewById<View>(R.id.actionIcon).performClick()
            waitFor("the dialog to close") { !dialog!!.isAdded }

            runBlocking { app<LogoutUseCase>().execute() }
            ApiServer.blacklist("reaffirmer")
            signIn(scenario, "reaffirmer")
            popover(scenario, BlockReason.Blacklisted)
        }
    }

    /** An under-21 player's casino offers no live casino once signed in (the operator's age categories). */
    @Test
    fun anUnder21PlayersLobbyHidesTheLiveCasino() {
        CashierTestWiring.registerPlayer("young", LocalDate.now().minusYears(19).toString())
        lobby { scenario ->
            scenario.onActivity { it.viewModel.selectPage(NavigationPage.Casino) }
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("LiveCasino").fetchSemanticsNodes().isNotEmpty() }
            signIn(scenario, "young")
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("LiveCasino").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun theVerifyPopoversConfirmOpensTheAccountVerification() {
        CashierTestWiring.registerPlayer("unverified")
        app<SessionRepository>().updateSession(true)
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(app)).use { scenario ->
            runBlocking { app<PopoverStateHolder>().showPopover(BlockReason.AccountVerification(isDepositBlocked = true)) }
            var confirm = ""
            CashierTestWiring.waitFor("the verify popover") {
                scenario.onActivity { if (it.currentPopover != null) confirm = it.localizedStringByKey("verify_modal_confirm") }
                confirm.isNotEmpty()
            }
            compose.onNodeWithText(confirm).performClick()
            // The main menu sheet opens at the account verification (its start id was one no graph holds).
            var shown: Int? = null
            CashierTestWiring.waitFor("the account verification") {
                scenario.onActivity { lobby ->
                    val sheet = lobby.supportFragmentManager.fragments.filterIsInstance<MainMenuBottomSheet>().firstOrNull()
                    shown = sheet?.getNavHostFragment()?.navController?.currentDestination?.id
                }
                shown == R.id.accountVerificationFragment
            }
            // The queue has nothing on screen once the popover closed.
            CashierTestWiring.waitFor("the queue to go on") { app<PopoverProvider>().getCurrentPopover().value == null }
            scenario.onActivity { assertNull(it.currentPopover) }
        }
    }
}
