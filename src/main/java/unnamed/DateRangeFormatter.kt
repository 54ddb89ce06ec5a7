package unnamed

import android.content.Context
import com.pelvevan.domain.models.transactions.DateRange

object DateRangeFormatter {
    @JvmStatic
    fun getDateRangeTitle(range: DateRange, context: Context): String? {
        // Custom ranges match by type, the others by equality with their single instances.
        val titleRes: Int = if (range is DateRange.CustomDateRange) {
            2132083380
        } else if (range == DateRange.AllTime) {
            2132083381
        } else if (range == DateRange.LastWeek) {
            2132083379
        } else if (range == DateRange.LastTwoWeeks) {
            2132083377
        } else if (range == DateRange.LastMonth) {
            2132083378
        } else {
            // Any other range is reported as a failure and yields no title.
            check(false) { "Unknown date range $range" }
            return null
        }

        return StringResources.getString(context, titleRes)
    }

    /** The range's title as the history and summary screens show it. */
    @JvmStatic
    fun format(range: DateRange, context: Context): String = getDateRangeTitle(range, context).orEmpty()

}
