package com.pelvevan.app.screens.otp

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositAction
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositFragment
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.DepositApi
import unnamed.DepositStatusRequest
import unnamed.OTPPresenterFactory

/**
 * The deposit's one-time code on its screen (OTPFragment, OtpViewModel as OTPPresenterFactory
 * builds it), for a deposit charged to the phone, as the deposit screen opens it: a wrong code is
 * refused by the cashier and shown, the right one confirms. The cashier is billing: the deposit stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class DepositOtpJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    @Test
    fun theRightCodeConfirmsTheDepositAndAWrongOneIsRefused() {
        CashierTestWiring.registerPlayer("mobilepayer")
        val phone = "+37060000077"
        // The deposit screen asks for the deposit charged to the phone; the code goes there and the OTP step opens.
        val host = CashierTestWiring.showInMainMenu(R.id.depositFragment)
        val deposit = host.current() as DepositFragment
        waitFor("the payment methods") { deposit.viewModel.payments.value is DepositViewModel.DepositState.ReadyState }
        val methods = (deposit.viewModel.payments.value as DepositViewModel.DepositState.ReadyState).depositMethods
        deposit.viewModel.onAction(DepositAction.SelectPayment(methods.first { it.hasPhone }))
        deposit.viewModel.onAction(DepositAction.ChangePaymentInput(phone))
        deposit.viewModel.onAction(DepositAction.ChangeAmount(BigDecimal("20")))
        deposit.viewModel.onAction(DepositAction.Deposit)
        waitFor("the OTP step") { host.current() is OTPFragment }
        val requestId = deposit.viewModel.lastRequestId!!
        val code = ApiServer.lastCode(phone)
        assertNotNull(code)
        val field = compose.onNode(hasSetTextAction())
        val confirm = compose.onNodeWithText("Deposit telco confirm")

        field.performTextInput("000000".takeIf { it != code } ?: "111111")
        confirm.performClick()
        waitFor("the refusal") { shown("Error deposit message") }
        compose.onNodeWithText("Close").performClick()

        field.performTextReplacement(code!!)
        // The button takes one tap per 600 ms of wall time.
        Thread.sleep(600)
        confirm.performClick()
        waitFor("the confirmation") { shown("Success deposit message") }
        // The cashier is billing: confirmed, the deposit still waits unpaid.
        assertEquals(1, runBlocking { app<DepositApi>().depositStatus(DepositStatusRequest(requestId)) }.statusCode())
        compose.onNodeWithText("Close").performClick()
        waitFor("back on the deposit screen") { host.current() is DepositFragment }
    }
}
