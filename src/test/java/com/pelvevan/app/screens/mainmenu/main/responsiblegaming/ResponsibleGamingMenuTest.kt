package com.pelvevan.app.screens.mainmenu.main.responsiblegaming

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import android.app.Application
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.lobby.LobbyActivity
import java.math.BigDecimal
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsFragment
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.selfexclusion.SelfExclusionFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountRepository
import unnamed.BlockReason
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.FetchPolicy
import unnamed.HomeViewModel
import unnamed.KbaAnswersItem
import unnamed.KbaRepository
import unnamed.ListItem2
import unnamed.MainMenuItem
import unnamed.PersonalApi
import unnamed.ResponsibleGamingLimit
import unnamed.SessionRepository

/**
 * Responsible gaming in the main menu: the responsible-gaming menu's list follows the player's sign-in and
 * verification (on its screen in the main menu's graph, whose limits row opens play limits and take
 * a break row the break), and its self-exclusion row excludes the player, as AppModuleDefinitions' definitions build them (the
 * set-user-limits check is SetUserLimitsJobTest's, on its screen), under App from the manifest on the app's own graph, over the account
 * repository and the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ResponsibleGamingMenuTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(tag: ListItem2) = runCatching { compose.onNodeWithTag(tag.name).assertExists() }.isSuccess

    private fun signInVerified(login: String) {
        CashierTestWiring.registerPlayer(login)
        // The knowledge-based questions verify the player (born 1990, lives in Vilnius, phone ends in 42).
        runBlocking {
            val kba = KbaRepository(app<PersonalApi>())
            kba.submitAnswers(kba.getQuestions().map { q -> KbaAnswersItem(q.id, q.answers.first { it.text in setOf("1990", "Vilnius", "42") }.id) })
            app<AccountRepository>().getUserStatus(FetchPolicy.REMOTE).first()
        }
        // What the sign-in does once the session is open.
        app<SessionRepository>().updateSession(true)
    }

    @Test
    fun theMenuOffersTheLimitsOnceThePlayerIsSignedInAndVerified() {
        val signedOut = app<ResponsibleGamingViewModel>()
        waitFor("the signed-out list") { signedOut.menuItems.value!!.isNotEmpty() }
        assertEquals(listOf(ListItem2.RESPONSIBLE_GAMING), signedOut.menuItems.value)

        signInVerified("steady")
        // The menu's screen, as the main menu's row opens it: its entries, and the limits row opens play limits.
        val host = CashierTestWiring.showInMainMenu(R.id.responsibleGamingFragment)
        waitFor("the verified list") { shown(ListItem2.SET_LIMITS) }
        assertTrue(shown(ListItem2.RESPONSIBLE_GAMING) && shown(ListItem2.SELF_EXCLUSION) && !shown(ListItem2.LIMITS_HISTORY))
        compose.onNodeWithTag(ListItem2.SET_LIMITS.name).performClick()
        waitFor("the play limits") { host.current() is PlayLimitsFragment }

        // There the loaded limits take a lower daily deposit limit, saved with their section: in force at once.
        waitFor("the limits to edit") { runCatching { compose.onNodeWithTag("limit_DEPOSIT_LIMIT_DAY").assertIsEnabled() }.isSuccess }
        compose.onNodeWithTag("limit_DEPOSIT_LIMIT_DAY").performTextReplacement("40")
        compose.onNodeWithTag("PlayLimitsSave_DEPOSIT_LIMIT").performScrollTo().performClick()
        val limits = (host.current() as PlayLimitsFragment).viewModel
        waitFor("the saved limit") { limits.successEvents.value == "deposit_limit_set_accepted" && !limits.limitsState.value.loading }
        val day = limits.limitsState.value.sections.flatten().single { it.type == ResponsibleGamingLimit.Type.DEPOSIT_LIMIT && it.period == ResponsibleGamingLimit.Period.DAY }
        assertEquals(0, BigDecimal(40).compareTo(day.valueAmount))
        assertEquals(null, day.futureLimitAmount)
        assertTrue(runCatching { CashierTestWiring.payDeposit("50") }.isFailure)
        CashierTestWiring.payDeposit("40")
    }

    /**
     * Take a break from the lobby's menu (its row in the responsible-gaming menu): a week, confirmed,
     * is recorded (deposits are held back) and the lobby shows the self-excluded popover once (its
     * title and message read alike; its one button is Cancel), which its Cancel closes.
     */
    @Test
    fun theTakeBreakRowsConfirmedWeekShowsTheLobbysPopoverOnce() {
        signInVerified("breaking")
        val context = ApplicationProvider.getApplicationContext<Application>()
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(context)).use { scenario ->
            scenario.onActivity { it.viewModel.onToolbarAction(HomeViewModel.Navigation.OpenMainMenu) }
            val row = MainMenuItem.RESPONSIBLE_GAMING.name
            waitFor("the menu's row") { runCatching { compose.onNodeWithTag(row).assertExists() }.isSuccess }
            compose.onNodeWithTag(row).performScrollTo().performClick()
            waitFor("the verified list") { shown(ListItem2.TAKE_BREAK) }
            compose.onNodeWithTag(ListItem2.TAKE_BREAK.name).performScrollTo().performClick()
            val week = context.getString(R.string.tr_reserve_one_week)
            waitFor("the break") { runCatching { compose.onNodeWithText(week).assertExists() }.isSuccess }
            compose.onNodeWithText(week).performClick()
            compose.onNodeWithText(context.getString(R.string.common_disclaimer_title)).performClick()
            compose.onNodeWithText(context.getString(R.string.tr_reserve_take_break)).performClick()
            val cancel = context.getString(R.string.cancel)
            fun popovers() = compose.onAllNodesWithText(cancel).fetchSemanticsNodes().size
            waitFor("the popover") { popovers() > 0 }
            assertTrue(runCatching { CashierTestWiring.payDeposit("10") }.isFailure)
            repeat(50) { CashierTestWiring.idle(); Thread.sleep(20) }
            assertEquals(1, popovers())
            scenario.onActivity { assertEquals(BlockReason.SelfExcluded, it.currentPopover?.popoverType) }
            compose.onNodeWithText(cancel).performClick()
            repeat(50) { CashierTestWiring.idle(); Thread.sleep(20) }
            assertEquals(0, popovers())
        }
    }

    // A phone's height: the screen's Continue button sits below its six periods.
    @Test
    @Config(qualifiers = "h800dp")
    fun theSelfExclusionRowExcludesThePlayerForThePickedPeriodAndReturnsToTheMenu() {
        signInVerified("pausing")
        val host = CashierTestWiring.showInMainMenu(R.id.responsibleGamingFragment)
        waitFor("the verified list") { shown(ListItem2.SELF_EXCLUSION) }
        compose.onNodeWithTag(ListItem2.SELF_EXCLUSION.name).performClick()
        waitFor("the self-exclusion") { host.current() is SelfExclusionFragment }
        compose.onNodeWithText(host.getString(R.string.response_gaming_page_self_exclusion_one_week)).performClick()
        compose.onNodeWithText(host.getString(R.string.continue_text)).performClick()
        waitFor("the menu again") { host.current() is ResponsibleGamingFragment }
        // Excluded for a week: the operator holds deposits back.
        assertTrue(runCatching { CashierTestWiring.payDeposit("10") }.isFailure)
    }
}
