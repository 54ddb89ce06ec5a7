/*
 * Abstract paged-list state for bonus history entries, keyed by Int and parameterized by a date
 * range.
 */
package unnamed

import com.pelvevan.domain.models.transactions.DateRange

abstract class DateRangeUseCase :
	PagedListState<BonusHistoryEntry, Int, DateRangeUseCase.Params>() {

	data class Params(
		val dateRange: DateRange
	)
}
