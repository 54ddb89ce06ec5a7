/*
 * Acts as a (key, bundle) callback. It takes TransactionHistoryFilters from "filtersKey" and, only
 * when they differ from the view model's current filters, stores them, shows a placeholder and
 * reloads transactions.
 */
package unnamed

import android.os.Bundle
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryFragment
import com.pelvevan.domain.models.transactions.TransactionHistoryFilters

class TransactionFiltersRestorer(
    private val fragment: TransactionHistoryFragment
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, data: Bundle) {
        // A missing value or one of another type yields null, and nothing happens.
        val filters = data["filtersKey"] as? TransactionHistoryFilters

        if (filters != null) {
            fragment.viewModel.run {
                // Equal filters skip the reload, so returning the unchanged filters does not
                // refetch.
                if (this.filters.value != filters) {
                    this.filters.value = filters
                    showPlaceholderItem()
                    loadTransactions()
                }
            }
        }
    }
}
