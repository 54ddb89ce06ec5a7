/*
 * Turns a page request plus a date range into one page fetched from the source.
 */
package unnamed

import com.pelvevan.domain.models.transactions.DateRange

class DateRangeFilterHandler(
    private val dateRangeSource: DateRangeSource
) : DateRangeFilterBase() {

    /**
     * Page requests use their number and first requests use page 1. Any other kind returns null
     * after the no-match assertion. params must be a Request or the cast throws.
     */
    override suspend fun handle(pageRequest: PageRequest2, params: Any?): Any? {
        val request = params as Request
        val page = when (pageRequest) {
            is PageRequest2.Page -> pageRequest.number.toInt()
            is PageRequest2.First -> 1
            else -> {
                Assertions.noWhenBranchMatched()
                return null
            }
        }
        val range: DateRange = request.range
        return dateRangeSource.source.fetchPage(
            page,
            range.fromDateTime,
            range.toDateTime
        )
    }
}
