package unnamed

import com.pelvevan.domain.models.deposit.DepositPaymentMethod
import java.math.BigDecimal

/** The deposit cashier as the deposit screens use it (DepositRepository over DepositApi). */
interface DepositDataSource {
    /** The deposits started in this run, by request id. */
    fun getPendingRequests(): LinkedHashMap<String, V4Block>

    /** The amount the player typed last time, or the empty string. */
    fun getLastInputAmount(): String

    fun clearLastInputAmount()

    fun saveLastInputAmount(amount: String)

    suspend fun fetchDepositStatus(requestId: String): DepositStatus

    suspend fun verifyPayment(requestId: String): PaymentCheckStatus

    suspend fun fetchPaymentMethods(): List<DepositPaymentMethod>

    /** Starts a deposit; the result holds the request id or the cashier's reason for refusing it. */
    suspend fun createDepositRequest(
        requestedSum: BigDecimal,
        paymentMethodId: Long,
        depositDetailsId: String,
        currencyCode: String,
        requestId: String,
        promoCode: String
    ): DepositRequestResult

    /** Hands the method's form data to the cashier; returns the page where the player pays. */
    suspend fun submitPaymentData(requestId: Long, paymentData: LinkedHashMap<String, Any?>): String?
}
