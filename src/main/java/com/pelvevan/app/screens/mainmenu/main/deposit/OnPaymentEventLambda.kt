/*
 * Reacts to payment events. A received phone is passed to pendingPhone only while isProcessing is
 * true. A completed deposit sends a success effect only for the brand matched here. Every other
 * event is ignored.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import unnamed.Brand
import unnamed.PaymentEvents

class OnPaymentEventLambda(private val viewModel: DepositViewModel) {
    suspend operator fun invoke(event: PaymentEvents.Event) {
        with(viewModel) {
            when (event) {
                is PaymentEvents.Event.PhoneReceived ->
                    if (isProcessing)
                        pendingPhone.j(event.phone)

                else -> {
                    // Brand.current() is checked for each non-phone event, so other brands never
                    // get ShowDepositSuccess from this handler.
                    when (Brand.current()) {
                        Brand.Betsson -> {
                            when (event) {
                                is PaymentEvents.Event.DepositCompleted -> actionChannel.send(DepositEffect.ShowDepositSuccess)
                                else -> Unit
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}
