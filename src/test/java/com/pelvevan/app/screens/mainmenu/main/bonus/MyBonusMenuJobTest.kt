/*
 * Shows the bonus menu screen and taps its two text rows in turn, checking through the host's
 * current fragment where each row navigates. Popping the back stack between the taps brings the
 * menu back, so the second row can be found and tapped.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.EnterBonusCodeFragment
import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryFragment
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor

/**
 * The bonus menu in the main menu's graph (its view model as AppModuleDefinitions defines
 * it): its rows open the bonus code and the bonus history.
 */
@RunWith(RobolectricTestRunner::class)
class MyBonusMenuJobTest {
    /**
     * An empty rule starts no activity of its own; it finds the composed rows in whatever activity
     * showInMainMenu opens.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theMenusRowsOpenTheBonusCodeAndTheHistory() {
        CashierTestWiring.registerPlayer("bonusmenu")
        val host = CashierTestWiring.showInMainMenu(R.id.myBonusMenuFragment)
        compose.onNodeWithText("Bonuses settings").performClick()
        waitFor("the bonus code") { host.current() is EnterBonusCodeFragment }

        // The first tap left the bonus code screen on top, so the menu must come back before its
        // second row can be tapped.
        host.navController.popBackStack()
        waitFor { host.current() is MyBonusMenuFragment }
        compose.onNodeWithText("Bonus history").performClick()
        waitFor("the history") { host.current() is BonusHistoryFragment }
    }
}
