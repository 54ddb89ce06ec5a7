package com.pelvevan.app.screens.lobby

import android.app.Application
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
 * Jobs 13 and 12, the lobby's popovers and gates (App from the manifest, the API stand-in): the
 * status of a player who signs in on the lobby's login screen queues its popovers
 * (ProfileLoadLambda), which LimitPopoverStateHandler shows: the self-excluded and blacklisted
 * popovers, the limit reaffirmation dialog for raised limits; an under-21 player's bottom menu drops
 * the live casino. The verify popover's confirm opens the account verification and lets the queue go on.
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

    /** [login] signs in on the login screen of the sheet the lobby opens for a screen's sign-in request. */
    private fun signIn(scenario: ActivityScenario<LobbyActivity>, login: String) {
        scenario.onActivity { it.viewModel.onSignInRequested() }
        var screen: LoginFragment? = null
        waitFor("the login screen") {
            scenario.onActivity { lobby ->
                val sheet = lobby.supportFragmentManager.fragments.filterIsInstance<LoginBottomSheet>().firstOrNull()
                screen = sheet?.getNavHostFragment()?.childFragmentManager?.primaryNavigationFragment as? LoginFragment
            }
            screen?.view != null
        }
        val form = screen!!
        form.viewModel.handleLocationResult(LocationCheckResult.Valid)
        form.binding.emailInput.editText.setText(login)
        form.binding.passwordInput.editText.setText("secret123")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.binding.loginButton.performClick()
        waitFor("the sign-in") { app<SessionRepository>().sessionActive.value }
    }

    /** [login], signed in on the lobby's login screen, gets [reason]'s popover. */
    private fun popoverAtSignIn(login: String, reason: BlockReason) = lobby { scenario ->
        signIn(scenario, login)
        var shown: BlockReason? = null
        waitFor("the popover") {
            scenario.onActivity { shown = it.currentPopover?.popoverType }
            shown == reason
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

    @Test
    fun raisedLimitsArePutToThePlayerWhoSignsInInTheReaffirmationDialog() {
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
                dialog != null
            }
            assertEquals(listOf(100), dialog!!.viewModel.activeLimits.value!!.map { it.amount.toInt() })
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
