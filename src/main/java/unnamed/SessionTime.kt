package unnamed

/**
 * Start and end time of a session.
 */
data class SessionTime (
    val startTime: Long,
    val endTime: Long,
)
