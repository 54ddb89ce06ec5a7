package unnamed

/** The refresh token of the player's session, as SharedPrefsTokenStore keeps it. */
data class RefreshTokenRequest(val token: String)
