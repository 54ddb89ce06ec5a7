/*
 * Holds the verify screen's logic. At creation it updates the account's verification state. After
 * that it turns each VerifyAction into either a background job or a direct effect. Results reach
 * the UI only through the effects stream, which carries close, PIN and web-flow commands.
 * registrationId is read by every step and decides which flow mode and which repository are used.
 */
package com.pelvevan.app.screens.auth.verify

import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import com.pelvevan.domain.models.auth.DokobitReceivePin
import unnamed.AccountRepository
import unnamed.BaseViewModel4
import unnamed.DokobitClient
import unnamed.MobileIdRepository
import unnamed.Permission
import unnamed.SingleLiveEvent
import unnamed.SmartIdRepository
import unnamed.SourceHolder2
import unnamed.Wrapper2
import unnamed.launchFlowWithDefaults

class VerifyViewModel(
    val dokobitRepository: DokobitClient,
    val smartIdRepository: SmartIdRepository,
    val mobileIdRepository: MobileIdRepository,
    val cameraPermissions: SourceHolder2,
    val microphonePermissions: Wrapper2,
    val registrationId: Int,
    private val accountRepository: AccountRepository
) : BaseViewModel4() {

    /**
     * One-shot commands for the screen. ShowPin.data holds the request body that produced the pin
     * and token.
     */
    sealed class Effect {
        data object Close: Effect()
        data class ShowPin(
            val codeMode: CodeMode,
            val pin: String,
            val token: String,
            val flow: FlowMode,
            val data: DokobitReceivePin?
        ): Effect()
        data class ShowWeb(
            val redirectUrl: String,
            val neededPermissions: ArrayList<Permission>,
            val registrationId: Int,
        ): Effect()
    }

    val effects = SingleLiveEvent<Effect>()

    /**
     * Runs once for each ViewModel instance, with no loading callback, and passes true only when
     * registrationId is 0. Failures go to showErrorDialog.
     */
    init {
        launchFlowWithDefaults(
            errorFun = ::showErrorDialog,
            suspendFun = {
                accountRepository.updateVerificationState(registrationId == 0)
            }
        )
    }

    fun handleAction(action: VerifyAction) {
        when(action) {
            // The three network-backed actions share the same wrapper. It passes
            // setGlobalProgressVisibility as the loading callback and routes failures to
            // showErrorDialog.
            VerifyAction.OpenAutomatedVerification -> {
                launchFlowWithDefaults(
                    showLoadingFun = ::setGlobalProgressVisibility,
                    errorFun = ::showErrorDialog,
                    suspendFun = {
                        showWeb()
                    }
                )
            }
            VerifyAction.OpenMsignature -> {
                launchFlowWithDefaults(
                    showLoadingFun = ::setGlobalProgressVisibility,
                    errorFun = ::showErrorDialog,
                    suspendFun = {
                        showPin()
                    }
                )
            }
            VerifyAction.OpenSmartID -> {
                launchFlowWithDefaults(
                    showLoadingFun = ::setGlobalProgressVisibility,
                    errorFun = ::showErrorDialog,
                    suspendFun = {
                        requestSmartIdPin()
                    }
                )
            }
            // Close needs no work, so it posts its effect directly, without a launched job or a
            // progress indicator.
            VerifyAction.Close -> {
                effects.post(Effect.Close)
            }
        }
    }
}
