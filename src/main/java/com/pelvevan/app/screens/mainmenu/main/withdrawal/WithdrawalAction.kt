/*
 * Declares the closed set of inputs for the withdrawal screen: edits to the currency, account,
 * URL, bank transfer, wallet, sub-bank and amount fields, plus the minus, plus, payment-method,
 * withdrawal and additional-info presses.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal

import java.math.BigDecimal
import unnamed.Currencies.CurrencyCode
import unnamed.PaymentMethod

sealed interface WithdrawalAction {
    data class ChangeActiveCurrency(val currency: CurrencyCode) : WithdrawalAction
    data class ChangeAccountNumber(val accountNumber: String) : WithdrawalAction
    data class ChangeWithdrawalUrl(val url: String?) : WithdrawalAction
    data class ChangeBankTransferIban(val bankTransferIban: String) : WithdrawalAction
    data class ChangeBankTransferBankCode(val bankTransferBankCode: String) : WithdrawalAction
    data class ChangeCryptoWalletAddress(val address: String) : WithdrawalAction
    data class ChangeReceiverSubBank(val receiverSubBank: String) : WithdrawalAction
    /**
     * newAmount is nullable, so an empty amount can be sent as well as a value.
     */
    data class ChangeAmount(val newAmount: BigDecimal?) : WithdrawalAction
    data object ClickMinus : WithdrawalAction
    data object ClickPlus : WithdrawalAction
    data class SelectPaymentMethod(val payment: PaymentMethod) : WithdrawalAction
    data object Withdrawal : WithdrawalAction
    data object AdditionalInfoClicked : WithdrawalAction
}
