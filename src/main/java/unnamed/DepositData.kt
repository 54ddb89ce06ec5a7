/*
 * Holds a deposit request's outcome: whether the payment succeeded, plus optional text and
 * redirect details.
 */
package unnamed

import com.pelvevan.domain.models.deposit.DepositRequestId

internal data class DepositData(
    val depositRequestId: DepositRequestId,
    val paymentResult: Boolean,
    val innerText: String?,
    val redirectUrl: String?,
    val redirectParams: RedirectParams?
)
