/*
 * Invoking it sends one ShowDepositInProgress effect through the view model's action channel.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import kotlinx.coroutines.CoroutineScope

class DepositFlowSubscriber(
    private val viewModel: DepositViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.actionChannel.send(DepositEffect.ShowDepositInProgress())
    }
}
