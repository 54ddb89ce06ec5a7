/*
 * Submits one chosen deposit method. Web-view methods, and crypto methods outside the Betsson
 * brand, only send a ShowPaymentInfo effect. Every other method is charged directly at its minimum
 * amount, and the returned call id goes to handleEvent.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import kotlinx.coroutines.CoroutineScope
import unnamed.Brand
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositMethod

class DepositSubmitter(
    private val item: DepositMethod,
    private val viewModel: DepositViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val payment = item.payment
        // The && binds tighter than ||, so web-view methods always take this branch, whatever the
        // brand.
        if (payment.isWebView == true
            || payment.isCrypto && Brand.current() != Brand.Betsson
        ) {
            viewModel.actionChannel.send(DepositEffect.ShowPaymentInfo(item))
            return
        }
        // The view model's current phone value is cast to String and sent as the form fields.
        val callId = viewModel.payment.charge(
            amount = payment.minAmount,
            paymentMethodId = payment.id,
            paymentMethodIntentName = payment.intentName,
            paymentMethodTypeId = payment.typeId,
            fields = viewModel.phone.value as String,
            bonusTermsAccepted = null
        )
        viewModel.handleEvent(
            event = callId,
            paymentMethodId = payment.id,
            paymentMethodTypeId = payment.typeId,
            descriptionLabelKey = "deposit_description_paycrypto"
        )
    }
}
