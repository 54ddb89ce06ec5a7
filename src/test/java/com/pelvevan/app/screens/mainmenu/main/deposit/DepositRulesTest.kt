/*
 * Checks three rules without the running app: the view model's amount check against one method's
 * limits, how the repository maps the cashier's status code and reason to a DepositStatus, and how
 * the grouping transformation maps cursor offsets. A hand-written DepositApi answers only the
 * status and check calls. Each repository gets its own Gson and a private preferences file from
 * Robolectric's application.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import android.app.Application
import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.Gson
import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.deposit.DepositPaymentMethod
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.CheckPaymentRequest
import unnamed.CheckPaymentResponse
import unnamed.DepositApi
import unnamed.DepositMethodDto
import unnamed.DepositRepository
import unnamed.DepositStatus
import unnamed.DepositStatusRequest
import unnamed.DepositStatusResponse
import unnamed.ErrorMapper
import unnamed.GroupingVisualTransformation
import unnamed.LithuaniaAppConfig
import unnamed.PaymentDataRequest
import unnamed.StartDepositProcessRequest
import unnamed.StartDepositResponse
import unnamed.SubmitPaymentDataResponse
import unnamed.ValidationError

/** The rules a deposit rests on: the method's amount limits, and what the cashier's status codes mean. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepositRulesTest {

    /** A cashier that answers every status request with [status]. */
    private class Cashier(val status: DepositStatusResponse) : DepositApi {
        /**
         * Only depositStatus carries the case under test. The two start calls throw if they are
         * reached, and checkPayment always answers 1.
         */
        override suspend fun paymentMethods(): List<DepositMethodDto> = emptyList()
        override suspend fun startDeposit(body: StartDepositProcessRequest): StartDepositResponse = error("unused")
        override suspend fun submitPaymentData(body: PaymentDataRequest): SubmitPaymentDataResponse = error("unused")
        override suspend fun depositStatus(body: DepositStatusRequest) = status
        override suspend fun checkPayment(body: CheckPaymentRequest) = CheckPaymentResponse(1)
    }

    private fun repository(status: DepositStatusResponse) = DepositRepository(
        Cashier(status), Gson(), RuntimeEnvironment.getApplication().getSharedPreferences("rules", Context.MODE_PRIVATE)
    )

    /**
     * Every method here has a minimum of 5 and, when max is given, that maximum; the other fields
     * are fixed.
     */
    private fun method(max: String?) = DepositPaymentMethod(
        1, BankId(11), null, "Bank link", "11", BigDecimal("5"), max?.let(::BigDecimal), null, null, false, null
    )

    @Test
    fun anAmountMustLieWithinTheMethodsLimits() {
        // The error mapper returns null for every error, since no check here goes through it.
        val viewModel = DepositViewModel(repository(DepositStatusResponse(1, null)), LithuaniaAppConfig(),
            object : ErrorMapper { override fun map(context: Context, error: Throwable) = null })
        assertEquals(ValidationError.BelowMinimum(BigDecimal("5")), viewModel.checkAmount(BigDecimal("4.99"), method("100")))
        // A null amount is reported as below the minimum rather than as a separate case.
        assertEquals(ValidationError.BelowMinimum(BigDecimal("5")), viewModel.checkAmount(null, method("100")))
        assertEquals(ValidationError.AboveMaximum(BigDecimal("100")), viewModel.checkAmount(BigDecimal("100.01"), method("100")))
        assertNull(viewModel.checkAmount(BigDecimal("5"), method("100")))
        // Both limits are inclusive: 5 and 100 pass, while 4.99 and 100.01 fail by one cent.
        assertNull(viewModel.checkAmount(BigDecimal("100"), method("100")))
        // A method without a maximum takes any amount from its minimum up.
        assertNull(viewModel.checkAmount(BigDecimal("1000000"), method(null)))
    }

    @Test
    fun theCashiersCodesGiveTheDepositsStatus() = runBlocking {
        // Each call builds a fresh repository whose cashier answers with this code and, if one is
        // given, a details reason. The stub does not check the request id that is passed.
        fun status(code: Int, reason: Int?) = runBlocking {
            repository(DepositStatusResponse(code, reason?.let { DepositStatusResponse.Details(it) })).fetchDepositStatus("7")
        }
        assertEquals(DepositStatus.PENDING, status(1, null))
        assertEquals(DepositStatus.CONFIRMED, status(2, null))
        assertEquals(DepositStatus.REJECTED, status(3, null))
        // Code 3 is refined by its reason: reasons 2 and 3 give their own statuses, and an
        // unlisted reason such as 9 stays REJECTED.
        assertEquals(DepositStatus.INSUFFICIENT_FUNDS, status(3, 2))
        assertEquals(DepositStatus.EXPIRED_CARD, status(3, 3))
        assertEquals(DepositStatus.REJECTED, status(3, 9))
        assertEquals(DepositStatus.UNVERIFIED, status(5, null))
        assertEquals(DepositStatus.PERFORM_DEPOSIT_RETURN_REQUEST, status(11, null))
        // A code that is not listed, here 42, falls to UNKNOWN.
        assertEquals(DepositStatus.UNKNOWN, status(42, null))
    }

    @Test
    fun aGroupedAmountsCursorMapsBetweenTheTypedDigitsAndTheShownText() {
        // The digits "123456" with two decimals show as "€1,234.56".
        val shown = GroupingVisualTransformation(2, "€").filter(AnnotatedString("123456"))
        assertEquals("€1,234.56", shown.text.text)
        // The currency sign shifts the start by one: original offset 0 sits after "€", at 1.
        assertEquals(1, shown.offsetMapping.originalToTransformed(0))
        // The end of the six digits maps to 9, the shown length once the comma and point are
        // added.
        assertEquals(9, shown.offsetMapping.originalToTransformed(6))
        assertEquals(6, shown.offsetMapping.transformedToOriginal(9))
        // Shown index 3, just after "€1,", maps back to one typed digit.
        assertEquals(1, shown.offsetMapping.transformedToOriginal(3))
    }
}
