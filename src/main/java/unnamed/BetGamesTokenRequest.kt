package unnamed

/** The BetGames token request GameLauncher sends: demo or real play, the page and product it opens. */
data class BetGamesTokenRequest(
    val isDemo: Boolean,
    val page: String,
    val productName: String,
    val productId: Int,
    val token: String
)
