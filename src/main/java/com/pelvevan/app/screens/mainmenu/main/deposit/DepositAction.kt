/*
 * Models the deposit screen's events as one sealed interface, so a when over DepositAction can
 * cover every case without an else branch; variants with a value are data classes compared by it,
 * the rest single-instance data objects.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import java.math.BigDecimal
import unnamed.CurrencyCode
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositMethod

sealed interface DepositAction {
    // Carries no data and defines no equality of its own
    class Blank : DepositAction
    /**
     * Null is an accepted amount, so any handler must cope with it.
     */
    data class ChangeAmount(val newAmount: BigDecimal?) : DepositAction
    data class ChangeActiveCurrency(val currency: CurrencyCode.Currency) : DepositAction
    data class SelectPayment(val payment: DepositMethod) : DepositAction
    data class PaymentClick(val payment: DepositMethod) : DepositAction
    data class ChangePaymentInput(val newInput: String) : DepositAction
    data object CloseDeposit : DepositAction
    data object CloseQRRedirect : DepositAction
    data object Deposit : DepositAction
    data object PlusClick : DepositAction
    data object MinusClick : DepositAction
    data object ClosePaymentInfo : DepositAction
    data object AdditionalInfoClick : DepositAction
    data object Faq : DepositAction
    data object ContactUs : DepositAction
    data object ShowFullDeposit : DepositAction
    data class ChangeBonusCode(val newCode: String) : DepositAction
}
