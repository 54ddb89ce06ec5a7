/*
 * Abstract paged state of transactions keyed by Int, queried with a date range plus filters.
 */
package unnamed

import com.pelvevan.domain.models.transactions.DateRange
import com.pelvevan.domain.models.transactions.TransactionHistoryFilters

abstract class TransactionHistoryUseCase : PagedListState<TransactionModel, Int, TransactionHistoryUseCase.Params>() {

    data class Params(val dateRange: DateRange, val filters: TransactionHistoryFilters)
}
