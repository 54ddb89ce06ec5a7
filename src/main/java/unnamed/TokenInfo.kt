package unnamed

/** Whom a one-time link token belongs to, and whether it can still be used. */
data class TokenInfo(val username: String?, val email: String?, val active: Boolean)
