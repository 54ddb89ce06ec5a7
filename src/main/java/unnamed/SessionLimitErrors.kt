/*
 * Reports whether an integer error code matches one of four session-limit ResponseErrorType
 * values.
 */
package unnamed

private val sessionLimitStatuses = setOf(
    ResponseErrorType.SessionLimitExpired,
    ResponseErrorType.SessionDayLimitExpired,
    ResponseErrorType.SessionWeekLimitExpired,
    ResponseErrorType.SessionMonthLimitExpired
)

fun isSessionLimitExpired(errorCode: Int?): Boolean {
    // A null or unknown code finds no entry and gives null, which the set lacks, so the result is
    // false.
    val errorType = ResponseErrorType.entries.find { errorCode != null && errorCode == it.code }
    return sessionLimitStatuses.contains(errorType)
}
