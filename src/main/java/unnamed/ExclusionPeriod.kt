/*
 * Each period stores its length in hours, with months as 30 days (720) and years as 365 days
 * (8760).
 */
package unnamed

enum class ExclusionPeriod(val hours: Long) {
    NO_EXCLUSION(0),
    ONE_DAY(24),
    TWO_DAYS(48),
    THREE_DAYS(72),
    ONE_WEEK(168),
    ONE_MONTH(720),
    TWO_MONTHS(1440),
    THREE_MONTHS(2160),
    SIX_MONTHS(4320),
    ONE_YEAR(8760),
    TWO_YEARS(17520),
    THREE_YEARS(26280),
    FIVE_YEARS(43800),
    INDEFINITE_YEARS(876600),
}
