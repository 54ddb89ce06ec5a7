/*
 * Suspending action that loads a title from the view model's `dateRangeProvider` and passes it to
 * `j` on `mutableErrorMessage`.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryViewModel

class LoadTransactionTitleCoroutine(private val viewModel: TransactionHistoryViewModel) {

    suspend operator fun invoke() {
        viewModel.mutableErrorMessage.j(viewModel.dateRangeProvider.loadTitle())
    }
}
