package com.pelvevan.app.screens.lobby

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.lobby.limitreaffirmation.LimitReaffirmationDialog
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import java.math.BigDecimal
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
import unnamed.SetUserLimitRequest

/**
 * Jobs 13 and 12, the lobby's popovers (App from the manifest, the API stand-in): a block reason the
 * popover queue shows reaches LimitPopoverStateHandler in the lobby, which opens the limit
 * reaffirmation dialog for raised limits and draws the low balance popover, whose deposit opens the
 * deposits and lets the queue go on.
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
    fun theLowBalancePopoversDepositOpensTheDeposits() {
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(app)).use { scenario ->
            runBlocking { app<PopoverStateHolder>().showPopover(BlockReason.LowBalance(BigDecimal.ONE)) }
            var deposit = ""
            CashierTestWiring.waitFor("the low balance popover") {
                scenario.onActivity { if (it.currentPopover != null) deposit = it.localizedStringByKey("deposit") }
                deposit.isNotEmpty()
            }
            compose.onNodeWithText(deposit).performClick()
            var sheet: MainMenuBottomSheet? = null
            CashierTestWiring.waitFor("the deposit sheet") {
                scenario.onActivity { sheet = it.supportFragmentManager.fragments.filterIsInstance<MainMenuBottomSheet>().firstOrNull() }
                sheet != null
            }
            assertEquals(MainMenuBottomSheet.StartDestination.Deposit, sheet!!.requireArguments().getParcelable<MainMenuBottomSheet.StartDestination>("MainMenuBottomSheet"))
            // The queue has nothing on screen once the popover closed.
            CashierTestWiring.waitFor("the queue to go on") { app<PopoverProvider>().getCurrentPopover().value == null }
            scenario.onActivity { assertNull(it.currentPopover) }
        }
    }
}
