/*
 * From a coroutine, this sets the withdrawal view model's amount and screen states to loading and
 * suspends on eventLogger.delay with params.amount. It then stores a freshly fetched user profile,
 * refreshes the session router and reloads payment methods, in that order.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel
import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel

internal class WithdrawalRefreshAction(
  private val viewModel: WithdrawalViewModel,
  private val params: Params
) {

  suspend fun run() {
    viewModel.amountState.value = LoadingState.Loading
    viewModel.screenState.value = DepositViewModel.DepositState.LoadingState
    viewModel.eventLogger.delay(params.amount)
    viewModel.userProfile.value = viewModel.paymentMethodsRepository.dataSource.fetch()

    viewModel.sessionStore.router.refresh()

    viewModel.loadPaymentMethods()
  }
}
