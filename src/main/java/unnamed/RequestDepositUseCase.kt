package unnamed

import com.pelvevan.domain.models.BankId
import java.math.BigDecimal
import java.util.UUID

/**
 * Asks the cashier for a deposit paid from a phone: the deposit is created for the payment method
 * and the phone number is handed over, to which the cashier sends the one-time code.
 */
class RequestDepositUseCase(private val deposits: DepositDataSource, private val appConfig: AppConfig) {

    sealed interface Result {
        data class Success(val requestId: String) : Result
        data class Refused(val message: String?) : Result
    }

    suspend fun request(
        amount: BigDecimal,
        bankId: BankId,
        userId: Long?,
        paymentMethod: String,
        card: String?,
        phoneNumber: String,
    ): Result {
        val created = deposits.createDepositRequest(
            amount, paymentMethod.toLong(), "", appConfig.currencySymbol, UUID.randomUUID().toString(), ""
        )
        created.validationErrors?.let { return Result.Refused(it.message()) }
        val requestId = created.requestId.value
        deposits.submitPaymentData(requestId.toLong(), linkedMapOf(PHONE_KEY to phoneNumber))
        return Result.Success(requestId)
    }

    private companion object {
        const val PHONE_KEY = "phone"
    }
}
