/*
 * Wraps the given throwable in ShowErrorView and emits it through the view model's effectsFlow.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal

class ExceptionHandler(private val viewModel: WithdrawalViewModel) {

    suspend operator fun invoke(error: Throwable) =
        viewModel.effectsFlow.emit(WithdrawalEffect.ShowErrorView(throwable = error))
}
