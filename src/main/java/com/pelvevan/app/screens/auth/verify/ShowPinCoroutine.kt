/*
 * Requests a mobile verification PIN from the Dokobit client and posts a ShowPin effect with the
 * returned pin and token plus the request body. It runs as a suspend extension of VerifyViewModel,
 * started by handleAction for OpenMsignature, so a failure here goes to that launch's error
 * handling.
 */
package com.pelvevan.app.screens.auth.verify

import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import com.pelvevan.domain.models.auth.DokobitReceivePin

internal suspend fun VerifyViewModel.showPin() {
    val reqBody = DokobitReceivePin(
        method = "mobile",
        type = "verification",
        registrationId = registrationId,
    )
    val result = dokobitRepository.api.startDokobitPin(reqBody)
    // A positive id selects the verification flow, and zero or negative selects reverification: 7
    // gives VerificationFlowMode, 0 gives ReverificationFlowMode.
    when (registrationId > 0) {
        true -> {
            effects.post(
                VerifyViewModel.Effect.ShowPin(
                    codeMode = CodeMode.DefaultMode,
                    pin = result.pin,
                    token = result.token!!,
                    flow = FlowMode.VerificationFlowMode,
                    data = reqBody
                )
            )
        }
        else -> {
            effects.post(
                VerifyViewModel.Effect.ShowPin(
                    codeMode = CodeMode.DefaultMode,
                    pin = result.pin,
                    token = result.token!!,
                    flow = FlowMode.ReverificationFlowMode,
                    data = reqBody
                )
            )
        }
    }
}
