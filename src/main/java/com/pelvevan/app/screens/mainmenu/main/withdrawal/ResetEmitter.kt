/*
 * Asks the screen to hide detailed withdrawal info by emitting a single HideDetailWithdrawalInfo
 * effect on the view model's effectsFlow.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal

import kotlinx.coroutines.CoroutineScope

class ResetEmitter(private val viewModel: WithdrawalViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.effectsFlow.emit(WithdrawalEffect.HideDetailWithdrawalInfo)
}
