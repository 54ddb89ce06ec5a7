package unnamed

/** Start and end of the player's current session, in epoch milliseconds (SharedPrefsSessionStore). */
data class SessionTimes(val start: Long, val end: Long)
