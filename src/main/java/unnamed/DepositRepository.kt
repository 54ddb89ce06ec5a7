/*
 * Serves deposit flows by calling DepositApi and turning its responses into domain results.
 * SharedPreferences keeps the last typed amount and the picked payment method across runs.
 * createDepositRequest records the amount and currency of each started deposit in an in-memory map
 * keyed by the returned request id. getPendingRequests hands out that same map, so callers see
 * later additions, and the map lasts only as long as this object.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.deposit.DepositPaymentMethod
import com.pelvevan.domain.models.deposit.DepositRequestId
import com.pelvevan.domain.models.withdrawal.PaymentFormData
import java.math.BigDecimal
import java.util.Locale

class DepositRepository(
    val api: DepositApi,
    val gson: Gson,
    val preferences: SharedPreferences
) : DepositDataSource {

    val depositRequests = LinkedHashMap<String, V4Block>()

    override fun getPendingRequests(): LinkedHashMap<String, V4Block> = depositRequests

    /**
     * clearLastInputAmount writes an empty string instead of removing the key, so a cleared amount
     * and one never saved both read back as empty.
     */
    override fun getLastInputAmount(): String =
        preferences.getString(KEY_LAST_DEPOSIT_INPUT_AMOUNT, "") ?: ""

    override fun clearLastInputAmount() {
        preferences.edit().putString(KEY_LAST_DEPOSIT_INPUT_AMOUNT, "").apply()
    }

    override fun saveLastInputAmount(amount: String) {
        preferences.edit().putString(KEY_LAST_DEPOSIT_INPUT_AMOUNT, amount).apply()
    }

    /**
     * Maps the status code case by case. For example, code 2 gives CONFIRMED, and code 3 without
     * details has a null reason and falls to REJECTED. A code with no branch, such as 6, gives
     * UNKNOWN.
     */
    override suspend fun fetchDepositStatus(requestId: String): DepositStatus =
        api.depositStatus(DepositStatusRequest(requestId)).let { response ->
            when (response.statusCode()) {
                0 -> DepositStatus.NOT_FOUND
                1 -> DepositStatus.PENDING
                2 -> DepositStatus.CONFIRMED
                3 -> when (response.details()?.reasonCode()) {
                    2 -> DepositStatus.INSUFFICIENT_FUNDS
                    3 -> DepositStatus.EXPIRED_CARD
                    else -> DepositStatus.REJECTED
                }
                4 -> DepositStatus.RETURN
                5 -> DepositStatus.UNVERIFIED
                11 -> DepositStatus.PERFORM_DEPOSIT_RETURN_REQUEST
                else -> DepositStatus.UNKNOWN
            }
        }

    override suspend fun verifyPayment(requestId: String): PaymentCheckStatus {
        val response = api.checkPayment(CheckPaymentRequest(requestId))
        // Only code 0 counts as confirmed; every other code is reported as UNKNOWN.
        return if (response.code() == 0) PaymentCheckStatus.CONFIRMED else PaymentCheckStatus.UNKNOWN
    }

    /**
     * The icon falls back to the default image when none is set, and the bank id doubles as the
     * code in text form. A null info flag counts as false, and formData stays null when formFields
     * is null.
     */
    override suspend fun fetchPaymentMethods(): List<DepositPaymentMethod> =
        api.paymentMethods().map { method ->
            DepositPaymentMethod(
                id = method.id(),
                bankId = BankId(method.bankId()),
                iconUrl = method.image() ?: method.defaultImage(),
                name = method.name(),
                code = method.bankId().toString(),
                minDeposit = method.depositMin(),
                maxDeposit = method.depositMax(),
                transferTime = method.description(),
                offlineDeposits = null,
                isInfoModal = method.infoMobile() == true,
                // Each field the method asks for: its type and the key its value is sent under.
                formData = method.formFields()?.map { PaymentFormData(it.type(), it.key()) }
            )
        }

    override suspend fun createDepositRequest(
        requestedSum: BigDecimal,
        paymentMethodId: Long,
        depositDetailsId: String,
        currencyCode: String,
        requestId: String,
        promoCode: String
    ): DepositRequestResult {
        // The same locale goes in both the locale field and the extra data.
        val locale = Locale.getDefault().language.ifEmpty { null }
        // The success and cancel URLs go both in their own fields and in extraData, while the
        // failure URL goes only in its field.
        val successRedirectUrl = DepositUrls.successUrl
        val cancelRedirectUrl = DepositUrls.cancelUrl
        val failureRedirectUrl = DepositUrls.errorUrl
        // The cashier tells the operator's server itself; the app has no address for it.
        val notifyUrl: String? = null
        return api.startDeposit(
            StartDepositProcessRequest(
                requestedSum = requestedSum,
                requestedPaymentMethodId = paymentMethodId,
                cancelRedirectUrl = cancelRedirectUrl,
                failureRedirectUrl = failureRedirectUrl,
                successRedirectUrl = successRedirectUrl,
                notifyUrl = notifyUrl,
                locale = locale,
                extraData = listOf(
                    KeyValuePair("locale", locale),
                    KeyValuePair("SuccessRedirectUrl", successRedirectUrl),
                    KeyValuePair("CancelRedirectUrl", cancelRedirectUrl)
                ),
                depositDetailsId = depositDetailsId,
                requestId = requestId,
                promoCode = promoCode
            )
        ).let {
            // The amount and currency are remembered under the returned id before the result is
            // built; a refused deposit has no id.
            it.requestId()?.let { id -> depositRequests[id] = V4Block(requestedSum, currencyCode) }

            // Without a returned id, the result carries an empty request id and nothing is added
            // to the pending map.
            DepositRequestResult(
                requestId = DepositRequestId(it.requestId().orEmpty()),
                status = it.status(),
                paymentActionCode = it.paymentActionCode(),
                preview = it.preview(),
                validationErrors = it.validation()
            )
        }
    }

    /**
     * The form values are sent as one JSON string made by Gson; the reply's action value is
     * returned, or null when there is no action.
     */
    override suspend fun submitPaymentData(requestId: Long, paymentData: LinkedHashMap<String, Any?>): String? =
        api.submitPaymentData(
            PaymentDataRequest(
                depositId = requestId,
                paymentData = gson.toJson(paymentData)
            )
        ).action()?.value()

    /** Keeps the payment method the player picked, under the key SelectedPaymentStore reads. */
    fun selectMethod(methodId: String) =
        preferences.edit().putString(KEY_USER_LAST_SELECTED_PAYMENT_ID, methodId).apply()

    companion object {
        private const val KEY_USER_LAST_SELECTED_PAYMENT_ID = "KEY_USER_LAST_SELECTED_PAYMENT_ID"
        // The stored key text differs from the constant's name; changing either string leaves
        // values saved under the old key unread.
        private const val KEY_LAST_DEPOSIT_INPUT_AMOUNT = "LAST_DEPOSIT_INPUT_AMOUNT"
    }
}
