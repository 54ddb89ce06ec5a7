/*
 * Turns a finished withdrawal's TransactionStatus into at most one screen effect on the view
 * model's event channel. Before choosing, it resets the bank page state. It then reloads payment
 * methods.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal

import com.pelvevan.app.R
import kotlinx.coroutines.CoroutineScope
import unnamed.IllegalStateReporter
import unnamed.TransactionStatus

class ActionDispatcher(
    private val viewModel: WithdrawalViewModel,
    private val action: TransactionStatus
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Clears the bank-page loading flag, the progress and the bank page URL first so the next
        // result starts clean.
        viewModel.withdrawalPageLoading = false
        val channel = viewModel.eventChannel
        viewModel.setLoading(loading = false)
        viewModel.withdrawalPageUrl.put(null)
        when (action) {
            TransactionStatus.Authorized -> channel.emit(WithdrawalEffect.ShowWithdrawalSuccessView(
                2132084564, 2132084541
            ))
            TransactionStatus.Pending -> channel.emit(WithdrawalEffect.ShowWithdrawalSuccessView(
                2132084564, R.string.en_ool_withdrawal_pending_message
            ))
            TransactionStatus.Rejected -> channel.emit(WithdrawalEffect.ShowWithdrawalErrorView(null))
            // Failed emits no effect, but it still falls through to the payment-method reload
            // below.
            TransactionStatus.Failed -> Unit
            else -> {
                // Any other status is reported and returns early, so payment methods are not
                // reloaded.
                IllegalStateReporter.fail()
                return
            }
        }
        WithdrawalViewModel.loadPaymentMethods(viewModel)
    }
}
