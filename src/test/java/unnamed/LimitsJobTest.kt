package unnamed

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pelvevan.app.screens.lobby.limitreaffirmation.LimitReaffirmationDialog
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsViewModel
import com.pelvevan.domain.models.user.limits.ActiveLimitData
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.lifecycle.ViewModelProvider
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.setuserlimits.limitshistory.UserLimitsHistoryFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor

/**
 * Limits: the history screen lists the limits the player sets, newest first (its
 * view model as HistoryViewModelDefinition builds it), and raised limits waiting out their cooling-off
 * are put to the player in the lobby's reaffirmation dialog (LimitReaffirmationDialog); both over the
 * account repository and the API stand-in. The play limits screen lowers a deposit limit at once and
 * raises it only after the cooling-off.
 */
@RunWith(RobolectricTestRunner::class)
class LimitsJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theLimitsThePlayerSetsAreListedNewestFirst() {
        CashierTestWiring.registerPlayer("careful")
        runBlocking {
            app<PersonalApi>().updateSetting("set_deposit_limit", SetUserLimitRequest("100"))
            app<PersonalApi>().updateSetting("set_deposit_limit", SetUserLimitRequest("40"))
        }
        // The list keeps its Loading row (an endless spinner) under the entries; Robolectric's running
        // choreographer moves the clock on for each frame it draws, so idling the main looper would never
        // end. Paused, frames come due with the looper's clock instead (Robolectric resets it after the test).
        ShadowChoreographer.setPaused(true)
        val host = CashierTestWiring.showInMainMenu(R.id.limitsHistoryFragment)
        waitFor("the history screen") { host.childFragmentManager.primaryNavigationFragment is UserLimitsHistoryFragment }
        val history = ViewModelProvider(host.current() as UserLimitsHistoryFragment)[HistoryViewModel::class.java]
        waitFor("the history") { history.historyState.value?.any { it is HistoryListItem.Entry } == true || history.screenErrors.value != null }
        assertEquals(null, history.screenErrors.value)

        val entries = history.historyState.value!!.filterIsInstance<HistoryListItem.Entry>().map { it.history }
        assertEquals(listOf(BigDecimal("40.0"), BigDecimal("100.0")), entries.map { it.amount })
        assertEquals(listOf(LimitHistoryType.DEPOSIT, LimitHistoryType.DEPOSIT), entries.map { it.type })
        assertEquals(listOf(LimitHistoryPeriod.Day, LimitHistoryPeriod.Day), entries.map { it.period })
    }

    @Test
    fun raisedLimitsArePutToThePlayerInTheDialogWhichClosesOnceReaffirmed() {
        CashierTestWiring.registerPlayer("raiser")
        val requests = runBlocking {
            for (kind in listOf("set_deposit_limit", "set_loss_limit")) {
                app<PersonalApi>().updateSetting(kind, SetUserLimitRequest("40"))
                app<PersonalApi>().updateSetting(kind, SetUserLimitRequest("100"))
            }
            (app<AccountRepository>() as AccountRepositoryImpl).getActiveLimitRequests()
        }
        assertEquals(setOf(ActiveLimitData.LimitType.DEPOSIT_LIMIT, ActiveLimitData.LimitType.LOSS_LIMIT), requests.map { it.type }.toSet())
        assertEquals(0, BigDecimal("100").compareTo(requests.first().amount))

        // The lobby shows the dialog as LimitPopoverStateHandler does.
        val activity = CashierTestWiring.open(FragmentActivity::class.java)
        val dialog = LimitReaffirmationDialog()
        dialog.arguments = Bundle().apply { putParcelableArray("activeLimits", requests.toTypedArray()) }
        dialog.show(activity.supportFragmentManager, "Companion")
        CashierTestWiring.idle()
        val list = dialog.getBinding().limitsList
        fun rows() = list.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }.childCount
        waitFor("the limits") { rows() == 2 }

        list.getChildAt(0).findViewById<View>(R.id.actionIcon).performClick()
        waitFor("the reaffirmed limit gone") { rows() == 1 }
        // Back does not close it while a limit waits for the player.
        dialog.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        CashierTestWiring.idle()
        assertTrue(dialog.isAdded)

        dialog.getBinding().confirmButton.performClick()
        waitFor("the dialog to close") { !dialog.isAdded }
    }

    @Test
    fun thePlayLimitsScreenLowersALimitAtOnceAndRaisesItAfterTheCoolingOff() {
        CashierTestWiring.registerPlayer("limiter")
        // As the app's graph builds it, with the player settings the operator turns on.
        val screen = org.koin.mp.KoinPlatform.getKoin().get<PlayLimitsViewModel> { org.koin.core.parameter.parametersOf(false) }
        fun day() = screen.limitsState.value.sections.flatten().singleOrNull { it.type == ResponsibleGamingLimit.Type.DEPOSIT_LIMIT && it.period == ResponsibleGamingLimit.Period.DAY }
        waitFor("the limits") { day() != null || screen.errorEvents.value != null }
        assertEquals(null, screen.errorEvents.value)

        for ((amount, message) in listOf("100" to "deposit_limit_set_accepted", "40" to "deposit_limit_set_accepted")) {
            screen.successEvents.value = null
            runBlocking { screen.submitLimits(listOf(day()!!.copy(valueAmount = BigDecimal(amount))), true) }
            waitFor("the saved limit") { day()?.valueAmount?.compareTo(BigDecimal(amount)) == 0 }
            assertEquals(message, screen.successEvents.value)
        }
        runBlocking { screen.submitLimits(listOf(day()!!.copy(valueAmount = BigDecimal("500"))), true) }
        waitFor("the pending limit") { day()?.futureLimitAmount != null }
        assertEquals(0, BigDecimal("40").compareTo(day()!!.valueAmount))
        assertEquals(0, BigDecimal("500").compareTo(day()!!.futureLimitAmount))
        // a session limit is sent as the interrupt interval and read back as the day's session limit
        val session = runBlocking { app<AccountRepository>().run { saveLimits(listOf(day()!!.copy(type = ResponsibleGamingLimit.Type.SESSION_LIMIT, valueAmount = BigDecimal(30)))); getPlayTimeLimits().first() } }
        assertEquals(0, BigDecimal(30).compareTo(session.valueAmount))
    }
}
