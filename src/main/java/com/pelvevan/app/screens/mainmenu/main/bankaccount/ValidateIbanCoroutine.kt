/*
 * Runs the server-side check after Continue passes the local check. The field text without
 * whitespace goes to the API, and any answer other than CONFIRMED sets an InvalidIban failure. A
 * confirmed answer marks both payment-method sources changed and, after a second, posts Success.
 */
package com.pelvevan.app.screens.mainmenu.main.bankaccount

import kotlinx.coroutines.delay
import unnamed.AnalyticsEvent
import unnamed.IbanCheckResult
import unnamed.ValidationError
import unnamed.ValidationResult
import unnamed.requireValue
import unnamed.validateIban

suspend fun BankAccountViewModel.validateIban() {
    val ibanString = ibanField.requireValue().text.filterNot { it.isWhitespace() }
    events.track(AnalyticsEvent.AddBankAccountSubmitButton)

    val result = ibanRepository.api.validateIban(ibanString)
    if (result != IbanCheckResult.CONFIRMED) {
        requestState.value = ValidationResult.Failure(ValidationError.InvalidIban)
        return
    }
    // The account is set: the withdrawal's methods reload with it.
    ibanRepository.paymentMethods.changed()
    ibanRepository.methodsFetch.changed()

    // Wait a second before reporting success.
    delay(1_000)
    this.result.postValue(BankAccountViewModel.BankAccountState.Success)
}
