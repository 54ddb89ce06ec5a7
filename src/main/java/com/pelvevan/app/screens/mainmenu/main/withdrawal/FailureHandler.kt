/*
 * Emits ShowErrorView with the throwable passed in, using the view model's effectsFlow.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal

class FailureHandler(private val viewModel: WithdrawalViewModel) {

    suspend operator fun invoke(error: Throwable) =
        viewModel.effectsFlow.emit(WithdrawalEffect.ShowErrorView(error))
}
