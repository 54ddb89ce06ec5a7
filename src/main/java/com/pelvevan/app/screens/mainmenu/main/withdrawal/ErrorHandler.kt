/*
 * Forwards any throwable to the screen as a ShowErrorView effect on effectsFlow.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal

class ErrorHandler(private val viewModel: WithdrawalViewModel) {

    suspend operator fun invoke(error: Throwable) =
        viewModel.effectsFlow.emit(WithdrawalEffect.ShowErrorView(throwable = error))
}
