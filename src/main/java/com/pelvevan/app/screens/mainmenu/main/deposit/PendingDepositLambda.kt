/*
 * Switches the deposit screen to a chosen currency. It resets amount and both states to loading
 * values, selects the currency by id, reloads payment methods into userInfo and refreshes feature
 * flags.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import unnamed.ContextHolder
import unnamed.CurrencyCode
import unnamed.LoadingState

class PendingDepositLambda(private val viewModel: DepositViewModel, private val params: CurrencyCode.Selected) {
    suspend operator fun invoke(scope: ContextHolder) {
        with(viewModel) {
            amount.j(LoadingState.Initial)
            state.j(DepositViewModel.DepositState.LoadingState)
            depositState.j(DepositViewModel.DepositState.LoadingState)
            currencyProvider.select(params.id)
            val method = paymentMethodsUseCase.repository.load()
            this@with.userInfo.j(method)
            featureFlags.store.refresh()
            // This runs last, so it sees the newly loaded methods and the refreshed flags.
            updateState()
        }
    }
}
