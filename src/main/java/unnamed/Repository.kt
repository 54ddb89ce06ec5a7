/*
 * Data access contract covering headers and token, room type and status, receipts, balance sync,
 * payment submission, cancellation, session clearing and deposit payment methods. Most calls
 * suspend; getHeaders, getToken, cancel and clearSession do not. syncBalances and submitPayment
 * may return null.
 */
package unnamed

import java.math.BigDecimal

interface Repository {
    fun getHeaders() : LinkedHashMap<String, String>
    fun getToken(): String
    suspend fun fetchType(roomType : String): RoomType
    suspend fun fetchStatus(roomType : String): RoomStatus
    suspend fun fetchReceipt(): ReceiptDetails
    suspend fun syncBalances(id : Long, headers: LinkedHashMap<String, String>): List<Transaction>?
    suspend fun submitPayment(sendSum : BigDecimal, txid : Long, number : String, token: String, key : String, sessionID: String) : PaymentResp?
    fun cancel(reason : String)
    fun clearSession()
    /** The deposit methods the cashier offers. */
    suspend fun getPaymentMethods(): List<com.pelvevan.domain.models.deposit.DepositPaymentMethod>
}
