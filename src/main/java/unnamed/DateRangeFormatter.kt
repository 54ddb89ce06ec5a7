package unnamed

import android.content.Context
import com.pelvevan.domain.models.transactions.DateRange

object DateRangeFormatter {
    @JvmStatic
    fun getDateRangeTitle(range: DateRange, context: Context): String? {
        // Custom ranges match by type, the others by equality with their single instances.
        val titleRes: Int = if (range is DateRange.CustomDateRange) {
            2132083380
        } else if (range == DateRange.AllTime.allTime) {
            2132083381
        } else if (range == DateRange.LastWeek.lastWeek) {
            2132083379
        } else if (range == DateRange.LastTwoWeeks.lastTwoWeeks) {
            2132083377
        } else if (range == DateRange.LastMonth.lastMonth) {
            2132083378
        } else {
            // Any other range is reported as a failure and yields no title.
            IllegalStateReporter.fail()
            return null
        }

        return StringResources.getString(context, titleRes)
    }

}
