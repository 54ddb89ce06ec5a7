package unnamed

/** A launched BetGames session: the parameters its page is opened with (GameLauncher). */
data class GameSession(val parameters: GameParameters)

/** The BetGames page's parameters as the token answer gives them. */
data class GameParameters(
    val apiUrl: String?,
    val clientUrl: String?,
    val partnerCode: String?,
    val partnerToken: String?,
    val language: String?,
    val gameId: String?,
    val oddsFormat: String?,
    val timezone: String?,
    val pageName: String?,
    val isMobile: String?,
    val dateTimeFormat: String?
)
