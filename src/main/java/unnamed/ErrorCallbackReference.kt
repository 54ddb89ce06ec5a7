/*
 * Forwards an error to one of two view models' showErrorDialog, chosen by variant: 0 casts the
 * receiver to the balance overview model, and any other value casts it to the transaction history
 * model.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceOverviewViewModel
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryViewModel

internal class ErrorCallbackReference(
    private val receiver: Any,
    private val variant: Int
) {
    suspend operator fun invoke(ex: Throwable) {
        when (this.variant) {
            0 -> (this.receiver as BalanceOverviewViewModel).showErrorDialog(ex)
            else -> (this.receiver as TransactionHistoryViewModel).showErrorDialog(ex)
        }
    }

}
