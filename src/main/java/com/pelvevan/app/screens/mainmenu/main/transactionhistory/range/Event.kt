/*
 * Inputs the picker takes: a whole DateRange, a separate from or to ZonedDateTime, or a Confirm
 * that carries no data.
 */
package com.pelvevan.app.screens.mainmenu.main.transactionhistory.range

import com.pelvevan.domain.models.transactions.DateRange
import java.time.ZonedDateTime

sealed interface Event {
    data class RangeSelected(val range: DateRange) : Event
    data class FromDatePicked(val date: ZonedDateTime) : Event
    data class ToDatePicked(val date: ZonedDateTime) : Event
    data object Confirm : Event
}
