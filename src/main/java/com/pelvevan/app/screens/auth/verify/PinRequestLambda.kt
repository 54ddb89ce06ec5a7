package com.pelvevan.app.screens.auth.verify

import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import com.pelvevan.domain.models.auth.DokobitReceivePin

/**
 * Requests a Smart-ID PIN for the current registration and hands the request, PIN and token to the
 * screen as a single ShowPin effect.
 */
class PinRequestLambda(
    private val viewModel: VerifyViewModel
) {

    suspend operator fun invoke() {
        val registrationId = viewModel.registrationId
        // role and customData keep their default values
        val request = DokobitReceivePin(
            resource = "smartid",
            signatureLanguage = "verification",
            registrationID = registrationId
        )
        val response = viewModel.dokobitRepository.api.receivePin(request)

        viewModel.effects.send(
            VerifyViewModel.Effect.ShowPin(
                codeMode = CodeMode.AlternateMode,
                flowMode = if (registrationId > 0)
                    FlowMode.VerificationFlowMode else FlowMode.ReverificationFlowMode,
                pinRequest = request,
                pinResponse = response.pin,
                token = response.token!!
            )
        )
    }
}
