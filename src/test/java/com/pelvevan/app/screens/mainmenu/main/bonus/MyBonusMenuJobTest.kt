package com.pelvevan.app.screens.mainmenu.main.bonus

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.EnterBonusCodeFragment
import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryFragment
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BonusCodeInteractor
import unnamed.BonusHistoryViewModelDefinition
import unnamed.BonusRepository
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.EnterBonusCodeViewModelDefinition
import unnamed.MyBonusMenuViewModelDefinition

/**
 * Job 25, the bonus menu in the main menu's graph (its view model as AppModuleDefinitions defines
 * it): its rows open the bonus code and the bonus history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyBonusMenuJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() = CashierTestWiring.start(module {
        factory { BonusRepository(get()) }
        factory { BonusCodeInteractor(get()) }
        factory { MyBonusMenuViewModelDefinition(0)(this, it) }
        factory { EnterBonusCodeViewModelDefinition(0)(this, it) }
        factory { BonusHistoryViewModelDefinition(0)(this, it) }
    })

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theMenusRowsOpenTheBonusCodeAndTheHistory() {
        CashierTestWiring.registerPlayer("bonusmenu")
        val host = CashierTestWiring.showInMainMenu(R.id.myBonusMenuFragment)
        compose.onNodeWithText("Bonuses settings").performClick()
        waitFor("the bonus code") { host.current() is EnterBonusCodeFragment }

        host.navController.popBackStack()
        waitFor { host.current() is MyBonusMenuFragment }
        compose.onNodeWithText("Bonus history").performClick()
        waitFor("the history") { host.current() is BonusHistoryFragment }
    }
}
