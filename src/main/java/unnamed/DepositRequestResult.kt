package unnamed

import com.pelvevan.domain.models.deposit.DepositRequestId

/**
 * A started deposit: the cashier's request id, or the validation that refused it (then the id is
 * the empty id).
 */
data class DepositRequestResult(
    val requestId: DepositRequestId,
    val status: String?,
    val paymentActionCode: String?,
    val preview: String?,
    val validationErrors: StartDepositResponse.Validation?,
)
