/*
 * Handles parameters returned for a deposit. When any are present, it stores them and confirms the
 * deposit through depositApi with the run and site ids from app settings. In every case it shows
 * deposit in progress and emits an effect carrying bankId, depositRequestId and the stored
 * parameters.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import unnamed.AppSettings
import unnamed.BundleFactory2
import unnamed.ContextHolder

class SaveParamsLambda(private val viewModel: DepositViewModel, private val params: LinkedHashMap<String, String>) {
    suspend operator fun invoke(scope: ContextHolder) {
        with(viewModel) {
            // The reset comes first so that an empty map puts EMPTY in the final effect, not
            // parameters left from an earlier call.
            depositSuccessParameters = BundleFactory2.EMPTY
            if (params.isNotEmpty()) {
                params.let { depositSuccessParameters = it }
                val appSettings = AppSettings.instance
                val runId = appSettings.runId()
                val siteId = appSettings.siteId()
                depositApi.confirm(
                    depositRequestId = depositRequestId,
                    orderId = bankId,
                    parameters = params,
                    siteId = siteId,
                    runId = runId,
                    userId = null
                )
                actionChannel.send(DepositEffect.ShowDepositInProgress())
            } else {
                actionChannel.send(DepositEffect.ShowDepositInProgress())
            }
            effects.j(DepositViewModel.UiEffect.DepositInProgressSuccessEffect(bankId, depositRequestId, depositSuccessParameters))
        }
    }
}
