/*
 * Starts a Smart-ID verification PIN request through the view model's repository API, using the
 * view model's registration id. It then posts a ShowPin effect that carries the request, the
 * returned pin and the returned token. The trailing extension lets the view model run this as a
 * member call.
 */
package com.pelvevan.app.screens.auth.verify

import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import com.pelvevan.domain.models.auth.DokobitReceivePin

class PinRequestLambda(
    private val viewModel: VerifyViewModel
) {

    suspend operator fun invoke() {
        val registrationId = viewModel.registrationId
        // personalCode and phone keep their default values
        val request = DokobitReceivePin(
            method = "smartid",
            type = "verification",
            registrationId = registrationId
        )
        // The response must carry a token, because the non-null assertion below throws when it is
        // null.
        val response = viewModel.dokobitRepository.api.startDokobitPin(request)

        viewModel.effects.post(
            VerifyViewModel.Effect.ShowPin(
                codeMode = CodeMode.AlternateMode,
                flow = if (registrationId > 0)
                    FlowMode.VerificationFlowMode else FlowMode.ReverificationFlowMode,
                data = request,
                pin = response.pin,
                token = response.token!!
            )
        )
    }
}

/** The Smart-ID choice of the verify screen. */
internal suspend fun VerifyViewModel.requestSmartIdPin() = PinRequestLambda(this)()
