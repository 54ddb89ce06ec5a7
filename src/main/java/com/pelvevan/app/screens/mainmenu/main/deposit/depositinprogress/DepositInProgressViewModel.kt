/*
 * Polls the cashier for one deposit request's status from the moment the view model is built, and
 * sends the screen at most one result: Success, Unverified or Error. The polling loop runs inside
 * launchFlowWithDefaults, and every way out of it ends with a navigation event.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit.depositinprogress

import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.deposit.DepositRequestId
import kotlinx.coroutines.delay
import unnamed.BaseViewModel
import unnamed.DepositDataSource
import unnamed.DepositStatus
import unnamed.SingleLiveEvent
import unnamed.launchFlowWithDefaults

/**
 * A deposit the cashier has not decided yet: its status is read from the cashier every 2 s until
 * it is confirmed, unverified or refused, and the screen is told which.
 */
internal class DepositInProgressViewModel(
    private val data: DepositInProgressFragment.Data,
    private val depositRepository: DepositDataSource,
) : BaseViewModel() {

    sealed interface Navigation {
        data class NavigateToResult(
            val bankId: BankId,
            val parameters: Map<String, String>,
            val depositRequestId: DepositRequestId,
        ) : Navigation
        data object Error : Navigation
        data object Success : Navigation
        data object Unverified : Navigation
    }

    val navigationEvents = SingleLiveEvent<Navigation>()

    init {
        // Any exception from the status request ends the polling with Error, the same result a
        // refused or unknown status gets.
        launchFlowWithDefaults(onError = { navigationEvents.value = Navigation.Error }) {
            // The loop only ends through one of the returns below or a thrown error. Example:
            // PENDING, PENDING, CONFIRMED gives two 2000 ms waits, then Success.
            while (true) {
                when (depositRepository.fetchDepositStatus(data.depositRequestId.value)) {
                    // delay suspends the coroutine, not the thread, so waiting between requests
                    // does not block the main thread.
                    DepositStatus.PENDING -> delay(2000)
                    DepositStatus.CONFIRMED -> return@launchFlowWithDefaults navigationEvents.setValue(Navigation.Success)
                    DepositStatus.UNVERIFIED -> return@launchFlowWithDefaults navigationEvents.setValue(Navigation.Unverified)
                    else -> return@launchFlowWithDefaults navigationEvents.setValue(Navigation.Error)
                }
            }
        }
    }
}
