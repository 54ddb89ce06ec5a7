/*
 * Runs each deposit outcome end to end against the ApiServer. A helper deposits 50 by bank link
 * and stops on the cashier's page, and the test then sets the deposit's state on the server. A
 * second helper returns to the deposit screen and puts a link into its view model's deeplink. Each
 * test then polls for the outcome's fragment and checks its title through the shared result
 * layout.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.deposit.depositerror.DepositErrorFragment
import com.pelvevan.app.screens.mainmenu.main.deposit.depositinprogress.DepositInProgressFragment
import com.pelvevan.app.screens.mainmenu.main.deposit.depositsuccess.DepositSuccessFragment
import com.pelvevan.app.screens.mainmenu.main.deposit.depositunverified.DepositUnverifiedFragment
import com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview.DepositWebViewFragment
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import java.math.BigDecimal
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import stubs.api.ApiServer
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.DepositUrls
import unnamed.DepositWebViewFragmentArgs

/**
 * The deposit's results: back from the cashier's page, the deposit screen reads the
 * deposit's status and opens its result's screen; sent back to the success link, it follows the
 * deposit on the in-progress screen until the cashier decides it. The cashier declines every
 * deposit the test does not pay itself.
 */
@RunWith(RobolectricTestRunner::class)
class DepositResultsJobTest {

    /**
     * Starts the app wiring for every test instance; the after hook stops it so each test begins
     * afresh.
     */
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /** Deposits 50 by bank link on the deposit screen; returns the cashier's page and its request id. */
    private fun depositOnTheCashiersPage(player: String): Pair<androidx.navigation.fragment.NavHostFragment, String> {
        CashierTestWiring.registerPlayer(player)
        val host = CashierTestWiring.showInMainMenu(R.id.depositFragment)
        val screen = host.current() as DepositFragment
        waitFor("the payment methods") { screen.viewModel.payments.value is DepositViewModel.DepositState.ReadyState }
        val methods = (screen.viewModel.payments.value as DepositViewModel.DepositState.ReadyState).depositMethods
        screen.viewModel.onAction(DepositAction.SelectPayment(methods.first { it.payment.name == "Bank link" }))
        screen.viewModel.onAction(DepositAction.ChangeAmount(BigDecimal("50")))
        screen.viewModel.onAction(DepositAction.Deposit)
        waitFor("the cashier's page") { host.current() is DepositWebViewFragment }
        val page = host.current() as DepositWebViewFragment
        // The request id comes from the web view's navigation arguments, and it is the id that the
        // server's mark calls take.
        return host to DepositWebViewFragmentArgs.fromBundle(page.requireArguments())!!.depositRequestId.value
    }

    /** The player leaves the cashier's page by its back link and the lobby hands the deposit screen [link]. */
    private fun backToTheDepositScreen(host: androidx.navigation.fragment.NavHostFragment, link: String) {
        (host.current() as DepositWebViewFragment).shouldOverrideUrl(Uri.parse(DepositUrls.backUrl))
        // The link is set only once the deposit screen is current again, so the view model that
        // reads it belongs to that screen.
        waitFor("the deposit screen") { host.current() is DepositFragment }
        (host.current() as DepositFragment).viewModel.deeplink.value = link
    }

    /**
     * Reads the title from the result screens' common layout. With no view yet, the null text
     * becomes the string "null", which fails the comparison.
     */
    private fun resultTitle(host: androidx.navigation.fragment.NavHostFragment) =
        ((host.current() as androidx.fragment.app.Fragment).view?.let(FragmentCommonBinding::bind))?.errorTitleText?.text.toString()

    @Test
    fun aPaidDepositOpensTheSuccessScreen() {
        val (host, requestId) = depositOnTheCashiersPage("resultpayer")
        ApiServer.markDepositPaid(requestId)
        backToTheDepositScreen(host, DepositUrls.backUrl)
        waitFor("the success screen") { host.current() is DepositSuccessFragment }
        assertEquals(host.getString(R.string.deposit_result_title_success), resultTitle(host))
    }

    @Test
    fun aDepositTheCashierDeclinedOpensTheErrorScreen() {
        // No mark call is made for this deposit, so the server's decline applies once its page is
        // read.
        val (host, requestId) = depositOnTheCashiersPage("resultdecline")
        // The player opens the cashier's page and can't pay there.
        URL(ApiServer.baseUrl() + "cashier/" + requestId).readText()
        backToTheDepositScreen(host, DepositUrls.backUrl)
        waitFor("the error screen") { host.current() is DepositErrorFragment }
        assertEquals(host.getString(R.string.deposit_result_title_error), resultTitle(host))
    }

    @Test
    fun aDepositTheCashierHoldsForVerificationOpensTheUnverifiedScreenWhoseOkGoesBack() {
        val (host, requestId) = depositOnTheCashiersPage("resultunverified")
        ApiServer.markDepositUnverified(requestId)
        backToTheDepositScreen(host, DepositUrls.backUrl)
        waitFor("the unverified screen") { host.current() is DepositUnverifiedFragment }
        assertEquals(host.getString(R.string.deposit_result_title_unverified), resultTitle(host))
        // The unverified screen's OK is the layout's error button, and clicking it is expected to
        // pop back to the deposit screen.
        FragmentCommonBinding.bind(host.current().requireView()).errorButton.performClick()
        waitFor("the deposit screen") { host.current() is DepositFragment }
    }

    @Test
    fun theSuccessLinkFollowsTheDepositUntilTheCashierConfirmsIt() {
        val (host, requestId) = depositOnTheCashiersPage("resultwaiter")
        // The success link carries the request id as a query parameter. The deposit is still
        // undecided at this point, so the in-progress screen is expected.
        backToTheDepositScreen(host, DepositUrls.successUrl + "?requestId=" + requestId)
        waitFor("the in-progress screen") { host.current() is DepositInProgressFragment }
        ApiServer.markDepositPaid(requestId)
        // Held so that later polls keep using this screen's activity and strings, whatever
        // fragment is current by then.
        val screen = host.current()
        waitFor("the deposit's success") {
            // The success title is searched in every window that Robolectric's window manager
            // holds, not only the fragment's view, so a result shown in its own window is found
            // too.
            val windows = Shadow.extract<ShadowWindowManagerImpl>(screen.requireActivity().windowManager).views
            // Collects the text of every TextView under a view, depth first; views of other kinds
            // add nothing.
            fun texts(view: View): List<String> = when (view) {
                is TextView -> listOf(view.text.toString())
                is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
                else -> emptyList()
            }
            windows.flatMap(::texts).contains(screen.getString(R.string.deposit_result_title_success))
        }
    }
}
