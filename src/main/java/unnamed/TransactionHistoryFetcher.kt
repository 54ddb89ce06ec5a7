/*
 * Loads one page of transaction history. It turns the page request into a page number and passes
 * it, with the date range bounds and the filters, to the service's API.
 */
package unnamed

import com.pelvevan.domain.models.transactions.DateRange
import com.pelvevan.domain.models.transactions.TransactionHistoryFilters

class TransactionHistoryFetcher(val source: TransactionHistoryService) :
    TransactionHistoryUseCase() {
    override suspend fun fetch(
        pageRequest: PageRequest2,
        params: TransactionHistoryUseCase.Params,
    ): PageResponse {
        // An initial request maps to page 1, and a Page request uses its own number as given.
        val page: Int = when (pageRequest) {
            is PageRequest2.Initial -> 1
            is PageRequest2.Page -> pageRequest.page
        }
        val dateRange: DateRange = params.dateRange
        val filters: TransactionHistoryFilters = params.filters
        return source.api.loadTransactions(page, dateRange.fromDateTime, dateRange.toDateTime, filters)
    }
}
