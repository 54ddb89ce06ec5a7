/*
 * Fetches a registration PIN and publishes it as PinEvent.Complete; a failing call throws to the
 * caller, such as generatePin.
 */
package com.pelvevan.app.screens.auth.multiselect.register

import com.pelvevan.domain.models.auth.DokobitReceivePinResponse
import unnamed.requestRegistrationPin

suspend fun PinRequestViewModel.requestPin() {

    val data: DokobitReceivePinResponse = repository.api.requestRegistrationPin(null, null)

    pinEvents.setValue(PinRequestViewModel.PinEvent.Complete(data.pin))
}
