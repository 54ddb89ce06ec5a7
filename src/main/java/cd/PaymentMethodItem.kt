package cd

import com.pelvevan.domain.models.withdrawal.WithdrawalPaymentMethod

/** A withdrawal method as the brand withdrawal page lists it: the method and whether it is the chosen one. */
data class PaymentMethodItem(
    val paymentMethod: WithdrawalPaymentMethod,
    val isSelected: Boolean,
)
