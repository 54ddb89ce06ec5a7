/*
 * Receives a (key, Bundle) result carrying a DateRange under rangeKey and pushes it into the
 * fragment's view model.
 */
package unnamed

import android.os.Bundle
import com.pelvevan.app.screens.mainmenu.main.transactionsummary.TransactionSummaryFragment
import com.pelvevan.domain.models.transactions.DateRange

class TransactionSummaryRangeListener(
    private val fragment: TransactionSummaryFragment,
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        val newRange = bundle.get("rangeKey") as? DateRange
        if (newRange != null) {
            with(fragment.viewModel) {
                // Only a changed range is stored and triggers loadSummary; a missing value or one
                // that is not a DateRange is ignored.
                if (this.dateRange.value != newRange) {
                    this.dateRange.value = newRange
                    this.loadSummary()
                }
            }
        }
    }

}
