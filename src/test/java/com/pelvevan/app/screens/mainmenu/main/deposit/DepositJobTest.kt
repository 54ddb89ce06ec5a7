package com.pelvevan.app.screens.mainmenu.main.deposit

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview.DepositWebViewFragment
import com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview.communication.DepositJsInterface
import java.math.BigDecimal
import java.net.URL
import javax.imageio.ImageIO
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import stubs.api.ApiServer
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.DepositUrls
import unnamed.DepositWebViewFragmentArgs
import unnamed.ValidationError
import unnamed.ValidationResult

/**
 * Deposit: the deposit screen (the menu's Deposit) loads the cashier's methods, shows the
 * chosen method with its icon, checks the amount against the method's limits, starts the deposit
 * and opens the cashier's page, and the page's result is read back from the cashier. The cashier is
 * billing: it declines every deposit unless the test itself pays it.
 */
@RunWith(RobolectricTestRunner::class)
class DepositJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Chooses the bank link method (5 to 5,000) and deposits [amount] on the deposit screen. */
    private fun DepositFragment.deposit(amount: String) {
        waitFor("the payment methods") { viewModel.payments.value is DepositViewModel.DepositState.ReadyState }
        val methods = (viewModel.payments.value as DepositViewModel.DepositState.ReadyState).depositMethods
        viewModel.onAction(DepositAction.SelectPayment(methods.first { it.payment.name == "Bank link" }))
        viewModel.onAction(DepositAction.ChangeAmount(BigDecimal(amount)))
        viewModel.onAction(DepositAction.Deposit)
    }

    /** The texts of the popups shown over the activity. */
    private fun popupTexts(fragment: DepositWebViewFragment): List<String> {
        val windows = Shadow.extract<ShadowWindowManagerImpl>(fragment.requireActivity().windowManager).views
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return windows.flatMap(::texts)
    }

    @Test
    fun theCashierDeclinesAnUnpaidDepositAndTheAppShowsIt() {
        CashierTestWiring.registerPlayer("saver")
        val host = CashierTestWiring.signedInMenu("saver")
        compose.onNodeWithText(host.getString(R.string.deposit)).performScrollTo().performClick()
        waitFor("the deposit") { host.current() is DepositFragment }
        val screen = host.current() as DepositFragment
        // The method's card (SelectedPaymentView) opens the methods' sheet; the method chosen there
        // shows its icon, the stand-in's placeholder, once composed and loaded on the main looper.
        waitFor("the payment methods") { screen.viewModel.payments.value is DepositViewModel.DepositState.ReadyState }
        (screen.requireView().findViewById<View>(R.id.card).parent as View).performClick()
        compose.onNodeWithText("Bank link").performClick()
        val icon = screen.requireView().findViewById<ImageView>(R.id.selectedBankImageView)
        compose.waitForIdle()
        waitFor("the method's icon") { icon.drawable is BitmapDrawable }
        assertEquals(ImageIO.read(URL(ApiServer.baseUrl() + "images/payments/bank.png")).getRGB(0, 0),
            (icon.drawable as BitmapDrawable).bitmap.getPixel(10, 10))
        screen.deposit("50")
        waitFor("the cashier's page") { host.current() is DepositWebViewFragment }
        val page = host.current() as DepositWebViewFragment
        val url = shadowOf(page.binding.webView).lastLoadedUrl
        assertTrue(url, url.startsWith(ApiServer.baseUrl() + "cashier/"))

        // The player opens the page, can't pay there and goes back to the app.
        URL(url).readText()
        page.shouldOverrideUrl(Uri.parse(DepositUrls.cancelUrl))
        waitFor("the declined deposit") { popupTexts(page).contains(page.getString(R.string.payments_error_title)) }
    }

    @Test
    fun aDepositTheTestPaysEndsInSuccess() {
        CashierTestWiring.registerPlayer("payer")
        val host = CashierTestWiring.showInMainMenu(R.id.depositFragment)
        (host.current() as DepositFragment).deposit("50")
        waitFor("the cashier's page") { host.current() is DepositWebViewFragment }
        val page = host.current() as DepositWebViewFragment
        val args = DepositWebViewFragmentArgs.fromBundle(page.requireArguments())!!

        ApiServer.markDepositPaid(args.depositRequestId.value)
        // The page reports the payment through its bridge, which the WebView calls on its own thread.
        val bridge = shadowOf(page.binding.webView).getJavascriptInterface("IntegrationsAndroid") as DepositJsInterface
        Thread { bridge.jsEvent("{\"type\":\"success\"}") }.apply { start() }.join()
        waitFor("the deposit's success") { popupTexts(page).contains(page.getString(R.string.deposit_thanks_title)) }
    }

    @Test
    fun anAmountUnderTheMethodsMinimumIsRefusedOnTheScreen() {
        CashierTestWiring.registerPlayer("smallspender")
        val host = CashierTestWiring.showInMainMenu(R.id.depositFragment)
        val screen = host.current() as DepositFragment
        // Without a method the screen asks for one (it showed the deposit's success notice).
        waitFor("the payment methods") { screen.viewModel.payments.value is DepositViewModel.DepositState.ReadyState }
        screen.viewModel.onAction(DepositAction.Deposit)
        compose.onNodeWithText(screen.getString(R.string.select_payment_method)).assertExists()
        screen.deposit("3")
        CashierTestWiring.idle()
        assertEquals(ValidationResult.Invalid(ValidationError.BelowMinimum(BigDecimal(5))), screen.viewModel.amountValidation.value)
        assertTrue(host.current() is DepositFragment)
    }
}
