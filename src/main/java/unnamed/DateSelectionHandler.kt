/*
 * Applies a picked date in milliseconds to the state's selected date. Null clears the date. A date
 * whose year lies outside yearRange leaves the selection unchanged and logs a warning.
 */
package unnamed

class DateSelectionHandler(private val state: DayRange) : Function1<Long?, Unit> {
    override fun invoke(dateMillis: Long?) {
        val yearRange: IntRange = state.yearRange
        val selectedDate = state.selectedDate
        if (dateMillis != null) {
            val calendarDate = state.calendarFactory.toCalendarDate(dateMillis)
            val year = calendarDate.year

            if (yearRange.contains(year)) {
                selectedDate.value = calendarDate
                return
            }

            Logger4.warn(yearRange, "The provided date's year (", year)
        } else {
            selectedDate.value = null
        }
    }
}
