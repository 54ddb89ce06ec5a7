package com.pelvevan.app.screens.mainmenu.main.transactionhistory.range

import android.os.Parcelable
import com.pelvevan.domain.models.transactions.DateRange
import kotlinx.parcelize.Parcelize

/** What the date range picker opens with: the current range and whether it picks days or a month. */
@Parcelize
data class DateRangePickerData(
    val range: DateRange,
    val maximumMonthsToShow: Int = 12,
    val type: Type = Type.DATE_RANGE,
) : Parcelable {
    enum class Type { DATE_RANGE, MONTH }
}
