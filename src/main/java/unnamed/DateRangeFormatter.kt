/*
 * Maps each known DateRange to a string resource and resolves it through StringResources. format
 * turns a null title into an empty string.
 */
package unnamed

import android.content.Context
import com.pelvevan.domain.models.transactions.DateRange

object DateRangeFormatter {
    @JvmStatic
    fun getDateRangeTitle(range: DateRange, context: Context): String? {
        // CustomDateRange is matched by type, and the other ranges are matched by equality with
        // their singleton values.
        val titleRes: Int = if (range is DateRange.CustomDateRange) {
            R.string.period_custom
        } else if (range == DateRange.AllTime) {
            R.string.show_all
        } else if (range == DateRange.LastWeek) {
            R.string.transaction_interval_7_days
        } else if (range == DateRange.LastTwoWeeks) {
            R.string.history_14_days
        } else if (range == DateRange.LastMonth) {
            R.string.history_30_days
        } else {
            // check(false) always throws IllegalStateException, so an unmatched range fails here
            // and the return null after it is never reached.
            check(false) { "Unknown date range $range" }
            return null
        }

        return StringResources.getString(context, titleRes)
    }

    /** The range's title as the history and summary screens show it. */
    @JvmStatic
    fun format(range: DateRange, context: Context): String = getDateRangeTitle(range, context).orEmpty()

}
