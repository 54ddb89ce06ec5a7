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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccountRepository
import unnamed.AccountRepositoryImpl
import unnamed.BlockReason
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.PersonalApi
import unnamed.PopoverProvider
import unnamed.PopoverStateHolder
import unnamed.SessionRepository
import unnamed.SetUserLimitRequest

/**
 * Jobs 13 and 12, the lobby's popovers (App from the manifest, the API stand-in): a block reason the
 * popover queue shows reaches LimitPopoverStateHandler in the lobby, which opens the limit
 * reaffirmation dialog for raised limits and draws the verify popover, whose confirm opens the
 * account verification and lets the queue go on.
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

    @Test
    fun raisedLimitsArePutToThePlayerInTheLobbysReaffirmationDialog() {
        CashierTestWiring.registerPlayer("reaffirmer")
        val requests = runBlocking {
            app<PersonalApi>().updateSetting("set_deposit_limit", SetUserLimitRequest("40"))
            app<PersonalApi>().updateSetting("set_deposit_limit", SetUserLimitRequest("100"))
            (app<AccountRepository>() as AccountRepositoryImpl).getActiveLimitRequests()
        }
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(app)).use { scenario ->
            runBlocking { app<PopoverStateHolder>().showPopover(BlockReason.LimitReaffirmation(requests)) }
            var dialog: LimitReaffirmationDialog? = null
            CashierTestWiring.waitFor("the reaffirmation dialog") {
                scenario.onActivity { dialog = it.supportFragmentManager.fragments.filterIsInstance<LimitReaffirmationDialog>().firstOrNull() }
                dialog != null
            }
            assertEquals(requests, dialog!!.viewModel.activeLimits.value)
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
