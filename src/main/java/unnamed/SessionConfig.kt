package unnamed

/** The session settings the sportsbook collects; token is the session token it passes on. */
data class SessionConfig(val token: String? = null)
