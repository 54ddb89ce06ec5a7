package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onNodeWithTag
import com.pelvevan.app.R
import com.pelvevan.app.screens.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AccountTestKit
import unnamed.AccountTestKit.current
import unnamed.AccountTestKit.currentId
import unnamed.CashierTestWiring
import unnamed.ResponsibleGamingLimit

/**
 * The play limits screen as the main menu shows it (its view model through
 * ViewModelFactoryPlayLimits): the player's limits are listed, the history action opens the limits'
 * history, and a menu closed over changed limits starts the app over from the splash. Under App from
 * the manifest, on the app's own graph: the limits offered are the player settings the operator
 * turns on (the API stand-in's user/segments).
 */
@RunWith(RobolectricTestRunner::class)
class PlayLimitsFragmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theLimitsShowTheHistoryOpensAndAMenuClosedOverAChangeStartsOver() {
        CashierTestWiring.registerPlayer("playlimits")
        val host = AccountTestKit.showInMainMenu(R.id.playLimitsFragment)
        AccountTestKit.idleUntil { runCatching { compose.onNodeWithTag("limit_DEPOSIT_LIMIT_DAY").assertIsEnabled() }.isSuccess }

        val screen = host.current as PlayLimitsFragment
        // The limits the operator turns on (the per-period bet limits stand for both bet settings).
        assertEquals(setOf(ResponsibleGamingLimit.Type.DEPOSIT_LIMIT, ResponsibleGamingLimit.Type.BET_LIMIT_PER_PERIOD, ResponsibleGamingLimit.Type.SESSION_LIMIT),
            screen.viewModel.limitsState.value.sections.flatten().map { it.type }.toSet())
        screen.viewModel.isPlayLimitsChanged = true
        screen.viewModel.onMenuClose()
        AccountTestKit.idle()
        assertEquals(SplashActivity::class.java.name, shadowOf(screen.requireActivity()).nextStartedActivity.component?.className)

        // The history link shows only while the limits load, under the screen's progress; its action opens the history.
        screen.viewModel.onAction(PlayLimitsAction.OpenHistory)
        AccountTestKit.idleUntil { host.navController.currentId == R.id.limitsHistoryFragment }
    }
}
