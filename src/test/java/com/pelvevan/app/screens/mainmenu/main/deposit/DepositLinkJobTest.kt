/*
 * Drives a signed-in player through a bank-link deposit in a Robolectric lobby, then replays the
 * cashier's back link as an external VIEW intent. The lobby's controller is built once per test
 * and closed with the wiring in the after hook. The deposit screen's view model is driven directly
 * by actions. The intent that DeeplinkActivity starts is then fed to the running lobby so that it
 * reaches the success screen.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.deeplink.DeeplinkActivity
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import com.pelvevan.app.screens.mainmenu.main.deposit.depositsuccess.DepositSuccessFragment
import com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview.DepositWebViewFragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.DepositUrls
import unnamed.DepositWebViewFragmentArgs
import unnamed.SessionRepository

/**
 * The cashier's back link: the link reaches DeeplinkActivity, which hands it to the lobby,
 * and the lobby's deposit screen reads the deposit's result from it.
 */
@RunWith(RobolectricTestRunner::class)
class DepositLinkJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Initializers run in textual order, so the wiring starts after app is read and before the
     * lobby's controller below is built.
     */
    init {
        CashierTestWiring.startApp()
    }

    /**
     * The controller is only built here; setup() inside the test creates and resumes the activity.
     */
    private val lobby = Robolectric.buildActivity(LobbyActivity::class.java, LobbyActivity.LobbyIntents.createIntent(app))

    @After
    fun stop() {
        lobby.close()
        CashierTestWiring.stop()
    }

    @Test
    fun theCashiersBackLinkOpensThePaidDepositsSuccess() {
        CashierTestWiring.registerPlayer("linkpayer")
        CashierTestWiring.app<SessionRepository>().updateSession(true)
        // The sheet opens straight at its deposit destination on the lobby's own fragment manager.
        MainMenuBottomSheet.Launcher.showSheet(lobby.setup().get().supportFragmentManager, MainMenuBottomSheet.StartDestination.Deposit)
        var host: androidx.navigation.fragment.NavHostFragment? = null
        waitFor("the deposit screen") {
            // The sheet may not be attached yet, so the lookup is repeated on each poll, and host
            // stays null until the sheet is attached.
            host = lobby.get().supportFragmentManager.fragments.filterIsInstance<MainMenuBottomSheet>().firstOrNull()?.getNavHostFragment()
            host?.childFragmentManager?.primaryNavigationFragment is DepositFragment
        }
        val screen = host!!.current() as DepositFragment
        waitFor("the payment methods") { screen.viewModel.payments.value is DepositViewModel.DepositState.ReadyState }
        val methods = (screen.viewModel.payments.value as DepositViewModel.DepositState.ReadyState).depositMethods
        screen.viewModel.onAction(DepositAction.SelectPayment(methods.first { it.payment.name == "Bank link" }))
        screen.viewModel.onAction(DepositAction.ChangeAmount(BigDecimal("50")))
        screen.viewModel.onAction(DepositAction.Deposit)
        waitFor("the cashier's page") { host!!.current() is DepositWebViewFragment }
        val page = host!!.current() as DepositWebViewFragment
        // The deposit is marked paid before the player leaves the cashier's page, so the status
        // read later is the paid one.
        ApiServer.markDepositPaid(DepositWebViewFragmentArgs.fromBundle(page.requireArguments())!!.depositRequestId.value)
        page.shouldOverrideUrl(Uri.parse(DepositUrls.backUrl))
        waitFor("the deposit screen") { host!!.current() is DepositFragment }

        // The cashier sends the player back by its link, which the app's link filter takes.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(DepositUrls.backUrl)).addCategory(Intent.CATEGORY_BROWSABLE)
        ActivityScenario.launch<DeeplinkActivity>(link.setClassName(app, DeeplinkActivity::class.java.name)).close()
        // generateSequence keeps taking started intents until the queue returns null. last() gives
        // the newest, the one DeeplinkActivity started, and throws if none was started. newIntent
        // hands it to the existing lobby instead of launching another.
        lobby.newIntent(generateSequence { shadowOf(app).nextStartedActivity }.last())
        waitFor("the success screen") { host!!.current() is DepositSuccessFragment }
    }
}
