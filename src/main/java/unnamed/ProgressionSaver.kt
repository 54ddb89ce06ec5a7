/*
 * Saves a date-range picker into a list of five values in a fixed order: selected date, displayed
 * month, first year, last year, then display mode. Restoring must read the values in this same
 * order.
 */
package unnamed

object ProgressionSaver : (SaveScope, DayRange) -> Any {
    override fun invoke(scope: SaveScope, range: DayRange): Any {
        val selected = range.selectedDate()
        val displayed = range.displayedMonth()
        val first = range.yearRange.first
        val last = range.yearRange.last
        val mode = range.displayMode()
        return EmptyListUtils.listOf(arrayOf(selected, displayed, first, last, mode))
    }
}
