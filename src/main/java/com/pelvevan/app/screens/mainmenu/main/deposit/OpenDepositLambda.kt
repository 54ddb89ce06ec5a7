/*
 * Sends a HidePaymentInfo effect through the view model's action channel and changes no other
 * state.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import unnamed.ContextHolder

class OpenDepositLambda(private val viewModel: DepositViewModel) {
    suspend operator fun invoke(scope: ContextHolder) {
        with(viewModel) {
            actionChannel.send(DepositEffect.HidePaymentInfo)
        }
    }
}
