/*
 * Submits the deposit form for the selected payment method. One method id only validates the
 * amount and sends a success or error effect. Any other method builds a deposit event from the
 * form fields and passes it to handleEvent.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import unnamed.AmountValidator
import unnamed.ContextHolder
import unnamed.requireValue

class DepositSubmitLambda(private val viewModel: DepositViewModel) {
    suspend operator fun invoke(scope: ContextHolder) {
        with(viewModel) {
            // The `!!` throws when no payment method is selected, so a selection must exist before
            // submit runs.
            val method = findSelectedPaymentMethod()!!
            if (method.id() == -2L) {
                val result = ioDispatcher.validate(amount.requireValue().value())
                when (result) {
                    AmountValidator.Result.Valid ->
                        actionChannel.send(DepositEffect.ShowDepositSuccess)

                    is AmountValidator.Result.Error ->
                        actionChannel.send(DepositEffect.ShowDepositError(message = result.message))
                }
            } else {
                // The code argument reads the selection again and becomes an empty string when
                // that lookup yields null.
                val event =
                    depositEvents.createDeposit(
                        amount.requireValue().value(),
                        method.id(),
                        method.name(),
                        findSelectedPaymentMethod()?.code().orEmpty(),
                        phoneInput,
                        phoneNumber.formatted()
                    )
                handleEvent(event, method.id(), null, null)
            }
        }
    }
}
