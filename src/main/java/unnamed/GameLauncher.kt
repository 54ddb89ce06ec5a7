/*
 * Requests a token for one fixed game from the gateway's API and copies the returned parameters
 * into a GameSession. It then sends that session through appConfig and returns it.
 */
package unnamed

class GameLauncher(
    private val isDemo: Boolean,
    private val token: String,
    private val gateway: AuthRepository2
) : suspend () -> GameSession {

    override suspend fun invoke(): GameSession {
        // Page, product name and product id are fixed here, so only the demo flag and the token
        // come from the caller.
        val request = BetGamesTokenRequest(
            isDemo = isDemo,
            page = "LiveCasinoGames::BetGamesTV",
            productName = "Lucky 7",
            productId = 33,
            token = token
        )

        val response = gateway.api.requestToken(request)
        val params = response.parameters

        val mappedParams = GameParameters(
            apiUrl = params.apiUrl,
            clientUrl = params.clientUrl,
            partnerCode = params.partnerCode,
            partnerToken = params.partnerToken,
            language = params.language,
            gameId = params.defaultGameId,
            oddsFormat = params.oddsFormat,
            timezone = params.timezone,
            pageName = params.pageName,
            isMobile = params.isMobile,
            dateTimeFormat = params.dateTimeFormat
        )

        val session = GameSession(parameters = mappedParams)
        // The same session object is both sent to appConfig and returned to the caller.
        gateway.appConfig.send(session)
        return session
    }
}
