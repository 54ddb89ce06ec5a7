package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.setuserlimits

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.setuserlimits.limitshistory.UserLimitsHistoryFragment
import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.PersonalApi
import unnamed.SetUserLimitRequest

/**
 * Set user limits on its screen at the main menu's limitsFragment: the held bet and
 * session limits fill its fields, a daily session longer than a day is refused under its field, and
 * its history link opens the limits' history; over the account repository and the API stand-in.
 * The set limits notice (SetUserLimitsInfoFragment) hides its close button and its button opens the
 * limits screen in its place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SetUserLimitsJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theScreenShowsTheHeldLimitsRefusesADayLongerThanADayAndOpensTheHistory() {
        CashierTestWiring.registerPlayer("limiter")
        runBlocking { app<PersonalApi>().updateSetting("set_session_limit", SetUserLimitRequest("60", "300", "1200")) }
        val host = CashierTestWiring.showInMainMenu(R.id.limitsFragment)
        val daily = "limit_TIME_LIMIT_DAILY"
        waitFor("the held limits") { runCatching { compose.onNodeWithTag(daily).assertExists() }.isSuccess }
        compose.onNodeWithText("60").assertExists()

        compose.onNodeWithTag(daily).performTextReplacement("1500")
        compose.onNodeWithText(host.getString(R.string.set_user_limits_out_of_range, "1440")).assertExists()

        compose.onNodeWithText(host.getString(R.string.limits_history)).performClick()
        waitFor("the history") { host.current() is UserLimitsHistoryFragment }
    }

    @Test
    fun theNoticeOpensTheLimitsScreenInItsPlace() {
        CashierTestWiring.registerPlayer("noticed")
        val host = CashierTestWiring.showInMainMenu(R.id.setUserLimitsInfoFragment)
        val notice = host.current() as SetUserLimitsInfoFragment
        assertEquals(View.INVISIBLE, notice.getBinding().closeButton.visibility)
        notice.getBinding().errorButton.performClick()
        waitFor("the limits screen") { host.current() is SetUserLimitsFragment }
        assertEquals(false, host.navController.popBackStack(R.id.setUserLimitsInfoFragment, false))
    }
}
