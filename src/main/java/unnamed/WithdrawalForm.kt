package unnamed

import com.pelvevan.domain.models.withdrawal.PaymentFormData
import com.pelvevan.domain.models.withdrawal.WithdrawalPaymentMethod
import java.math.BigDecimal

/** What the amount field holds: an amount, or nothing parseable. */
sealed interface AmountInput {
    data class Value(val value: BigDecimal) : AmountInput
    data object Empty : AmountInput

    fun amountOrNull(): BigDecimal? = (this as? Value)?.value

    fun amountOrZero(): BigDecimal = amountOrNull() ?: BigDecimal.ZERO
}

/** The outcome of checking a form value: not checked yet, valid, or refused with its reason. */
sealed interface ValidationState {
    data object Idle : ValidationState
    data object Valid : ValidationState
    data class Invalid(val error: ValidationError) : ValidationState
}

/** Checks an amount against a payment method's limits; no amount, or zero, is not checked yet. */
class AmountLimitsValidator(private val min: BigDecimal, private val max: BigDecimal) {
    fun validate(amount: BigDecimal?): ValidationState = when {
        amount == null || amount.signum() == 0 -> ValidationState.Idle
        amount < min -> ValidationState.Invalid(ValidationError.BelowMinimum(min))
        amount > max -> ValidationState.Invalid(ValidationError.AboveMaximum(max))
        else -> ValidationState.Valid
    }
}

/** Checks a full phone number (prefix and number) against the brand's pattern; [mask] is how the field shows it. */
class PhoneValidator(private val regex: String, val mask: String, private val required: Boolean) {
    fun validate(phone: String): ValidationState = when {
        phone.isBlank() -> if (required) ValidationState.Invalid(ValidationError.Required) else ValidationState.Valid
        !Regex(regex).matches(phone) -> ValidationState.Invalid(ValidationError.InvalidFormat)
        else -> ValidationState.Valid
    }
}

/** The bank details a withdrawal form asks for, each with its check; [focusedField] is the field being edited. */
data class WithdrawalFormState(
    val focusedField: Int,
    val accountNumber: String = "",
    val accountNumberStatus: ValidationState = ValidationState.Idle,
    val bankCode: String = "",
    val bankCodeStatus: ValidationState = ValidationState.Idle,
    val iban: String = "",
    val ibanStatus: ValidationState = ValidationState.Idle,
    val receiverSubBank: String = "",
    val receiverSubBankStatus: ValidationState = ValidationState.Idle,
    val cryptoWalletAddress: String = "",
    val cryptoWalletAddressStatus: ValidationState = ValidationState.Idle,
    val isConfirmed: Boolean = false,
)

/** A way to withdraw: a saved account or a bank ([Standard]), with its limits and form fields. */
sealed class PaymentMethodData {
    abstract val id: String
    abstract val systemId: Long
    abstract val minAmount: BigDecimal
    abstract val maxAmount: BigDecimal
    abstract val formFields: List<PaymentFormData>?

    data class Standard(val method: WithdrawalPaymentMethod) : PaymentMethodData() {
        override val id get() = method.id
        override val systemId get() = method.bankId.value
        override val minAmount get() = method.minWithdrawAmount
        override val maxAmount get() = method.maxWithdrawAmount
        override val formFields get() = method.formData
    }
}

/** A payment method as the withdrawal screen lists it: selected or not, with its info text. */
data class PaymentMethodWrap(
    val id: String,
    val data: PaymentMethodData,
    val isSelected: Boolean = false,
    val info: String = "",
    val isPhoneRequired: Boolean = false,
)

/** The payment method a withdrawal action picks. */
typealias PaymentMethod = PaymentMethodWrap

/** The currencies of the player's wallet. */
class Currencies {
    /** A wallet currency: its id for the server and its code. */
    data class CurrencyCode(val id: Long, val code: String)
}
