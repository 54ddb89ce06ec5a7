/*
 * Holds a calendar date's year, month and day together with its UTC millisecond instant; ordering
 * uses only utcTimeMillis, while equality and hashing use all four fields.
 */
package unnamed

class CalendarDate(
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val utcTimeMillis: Long
) : Comparable<CalendarDate> {

    /**
     * Two dates with the same millis but different fields compare as 0 yet are not equal, so
     * ordering is not consistent with equals.
     */
    override fun compareTo(other: CalendarDate): Int {
        val millis = utcTimeMillis
        val otherMillis = other.utcTimeMillis
        if (millis < otherMillis) return -1
        if (millis == otherMillis) return 0
        return 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarDate) return false
        if (year != other.year) return false
        if (month != other.month) return false
        if (dayOfMonth != other.dayOfMonth) return false
        return utcTimeMillis == other.utcTimeMillis
    }

    override fun hashCode(): Int {
        // The 31-multiplier hash covers the same four fields that equals checks, so equal dates
        // always get equal hashes.
        var result = year.hashCode()
        result = 31 * result + month.hashCode()
        result = 31 * result + dayOfMonth.hashCode()
        result = 31 * result + utcTimeMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalendarDate(year=$year, month=$month, dayOfMonth=$dayOfMonth, utcTimeMillis=$utcTimeMillis)"
    }
}
