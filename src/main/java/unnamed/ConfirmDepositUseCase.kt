package unnamed

import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.deposit.DepositRequestId

/**
 * Confirms a deposit paid from a phone with the one-time code the cashier sent: the code goes to
 * the cashier as the deposit's payment data. A wrong code fails with the cashier's error.
 */
class ConfirmDepositUseCase(private val deposits: DepositDataSource) {

    /** [pinKey] is where a payment PIN would go; the one-time code screen sends none. */
    suspend fun confirm(
        bankId: BankId,
        depositRequestId: DepositRequestId,
        bundleFactory: BundleFactory,
        codeKey: String,
        pinKey: String,
        code: String?,
    ) {
        val data = bundleFactory.create(codeKey to code)
        val paymentData = LinkedHashMap<String, Any?>()
        data.keySet().forEach { paymentData[it] = data.getString(it) }
        deposits.submitPaymentData(depositRequestId.value.toLong(), paymentData)
    }
}
