package unnamed

// Elapsed and remaining time of a session, in seconds.
data class SessionDuration(val elapsedSeconds: Long, val remainingSeconds: Long)
