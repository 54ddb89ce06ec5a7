package com.pelvevan.app.screens.mainmenu.main

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentsFragment
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationFragment
import com.pelvevan.app.screens.mainmenu.main.blocked.withdrawals.WithdrawalsBlockedFragment
import com.pelvevan.app.screens.mainmenu.main.changelanguage.ChangeLanguageFragment
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositFragment
import com.pelvevan.app.screens.mainmenu.main.help.upload.HelpUploadFragment
import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsInfoFragment
import com.pelvevan.app.screens.mainmenu.main.promotions.PromotionsFragment
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsFragment
import com.pelvevan.domain.models.auth.LoginData
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.openFromMenu
import unnamed.CashierTestWiring.waitFor
import unnamed.HomeViewModel
import unnamed.LoginInteractor
import unnamed.MainMenuItem
import unnamed.SessionRepository

/**
 * The signed-in main menu (MainMenuMainFragment over MainViewModel as AppModuleDefinitions'
 * MainViewModelDefinition builds it): the player's balance, bonus and session time over their
 * status and user/balances, and the menu's rows leading to their screens; against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainMenuJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theSignedInMenuShowsThePlayersBalanceAndTheMenu() {
        CashierTestWiring.registerPlayer("menu")
        CashierTestWiring.payDeposit("25")
        // What the sign-in does once the session is open.
        app<SessionRepository>().updateSession(true)

        val host = CashierTestWiring.showInMainMenu(R.id.mainMenuMainFragment)
        val menu = (host.current() as MainMenuMainFragment).viewModel
        waitFor("the balance and the menu") { menu.balanceState.value is MainViewModel.BalanceState.Data && menu.menuContent.value != null }
        val balance = menu.balanceState.value as MainViewModel.BalanceState.Data
        assertEquals(0, BigDecimal("25").compareTo(balance.balance))
        assertEquals(0, BigDecimal.ZERO.compareTo(balance.bonus))
        assertEquals("EUR", balance.currency)
        assertTrue(balance.playerId > 0)
        assertEquals(MainMenuItem.PROMOTIONS, menu.menuContent.value!!.screenState.items.first())
        assertEquals("menu", menu.menuContent.value!!.userStatus!!.login)

        // The session clock goes on: the balance line's session time follows it.
        waitFor("a second of the session") { (menu.balanceState.value as MainViewModel.BalanceState.Data).sessionTimeMillis >= 1000 }
        assertEquals("00:00:01", menu.formatDuration(1))

        // Live chat without a chat page: the menu says so and stays.
        compose.onNodeWithTag(MainMenuItem.LIVE_CHAT.name).performScrollTo().performClick()
        CashierTestWiring.idle()
        assertEquals(R.id.mainMenuMainFragment, host.navController.currentDestination?.id)
        assertEquals(host.getString(2132083245), ShadowToast.getTextOfLatestToast())

        compose.onNodeWithTag(MainMenuItem.PROMOTIONS.name).performScrollTo().performClick()
        waitFor("the promotions") { host.current() is PromotionsFragment }
    }

    @Test
    fun aSignedInPlayerOpensEachPageFromItsRowAndTheVersionShows() {
        CashierTestWiring.registerPlayer("rows")
        val host = CashierTestWiring.signedInMenu("rows")
        compose.onNodeWithText(host.getString(R.string.app_version_number) + " 1.11.0").assertExists()
        mapOf(
            "PersonalDetails" to PersonalDetailsInfoFragment::class, "PlayLimits" to PlayLimitsFragment::class,
            "ChangeLanguage" to ChangeLanguageFragment::class, "AccountVerification" to AccountVerificationFragment::class,
            "UploadDocuments" to UploadDocumentsFragment::class, "HelpDocumentsUpload" to HelpUploadFragment::class,
        ).forEach { (row, page) ->
            assertEquals(page, host.openFromMenu(compose, row)::class)
            host.navController.popBackStack()
            waitFor("the menu") { host.current() is MainMenuMainFragment }
        }
        // Deposits are open to a new player: the deposit screen opens.
        compose.onNodeWithText(host.getString(R.string.deposit)).performScrollTo().performClick()
        waitFor("the deposit") { host.current() is DepositFragment }
        host.navController.popBackStack()
        waitFor("the menu") { host.current() is MainMenuMainFragment }
        // The operator blocks a new player's withdrawals until the account is verified: the sheet that says so opens.
        compose.onNodeWithText(host.getString(R.string.withdraw)).performScrollTo().performClick()
        val sheets = host.requireActivity().supportFragmentManager
        waitFor("the withdrawals blocked sheet") {
            (sheets.findFragmentByTag("MainMenuBottomSheet") as MainMenuBottomSheet?)?.getNavHostFragment()?.current() is WithdrawalsBlockedFragment
        }
    }

    /**
     * The menu's Log out, in the sheet the lobby's account control opens, closes the sheet
     * and signs the player out all the same; the account control then opens the signed-out menu.
     */
    @Test
    fun theMenusLogOutSignsThePlayerOut() {
        CashierTestWiring.registerPlayer("leaver")
        runBlocking { app<LoginInteractor>().login(LoginData("leaver", "secret123", null), false) }
        val lobby = LobbyActivity.LobbyIntents.createIntent(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch<LobbyActivity>(lobby).use { scenario ->
            fun menu(): Fragment? {
                var shown: Fragment? = null
                scenario.onActivity { shown = it.supportFragmentManager.fragments.filterIsInstance<MainMenuBottomSheet>().firstOrNull()?.getNavHostFragment()?.childFragmentManager?.primaryNavigationFragment }
                return shown
            }
            scenario.onActivity { it.viewModel.onToolbarAction(HomeViewModel.Navigation.OpenMainMenu) }
            waitFor("the player's menu") { menu() is MainMenuMainFragment }
            compose.onNodeWithText(menu()!!.getString(R.string.logout)).performScrollTo().performClick()
            waitFor("the sign-out") { !app<SessionRepository>().isLoggedIn() }
            waitFor("the menu to close") { menu() == null }
            scenario.onActivity { it.viewModel.onToolbarAction(HomeViewModel.Navigation.OpenMainMenu) }
            waitFor("the signed-out menu") { menu() is UnauthorizedMainMenuMainFragment }
        }
    }

    @Test
    fun withoutASessionTheMenuShowsTheStatusErrorAndKeepsTheBalanceLoading() {
        // The menu opened after the session ended: the player's status is refused.
        val menu = app<MainViewModel>()
        waitFor("the error dialog") { menu.screenErrors.value != null }
        assertNull(menu.menuContent.value)
        // The refused balances show no error of their own: the balance line stays loading.
        assertEquals(MainViewModel.BalanceState.Loading, menu.balanceState.value)
    }
}
