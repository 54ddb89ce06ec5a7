package unnamed

/** Reasons the server gives in Data.logout_reason_id when it ends a session. */
enum class ResponseErrorType(val code: Int) {
    SessionLimitExpired(9),
    SessionDayLimitExpired(10),
    SessionWeekLimitExpired(11),
    SessionMonthLimitExpired(12),
}
