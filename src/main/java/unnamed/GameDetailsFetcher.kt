package unnamed

import timber.log.Timber

/**
 * Fetches a game's launch address, which needs fields from the game's details first.
 */
class GameDetailsFetcher(val api: AnchorBounds) {

    suspend fun fetchGameStatus(gameId: Long, isDemo: Boolean): GameDetails? {
        val details = api.getGameDetails(gameId)
        // With no details there is nothing to build the launch request from, so the failure is
        // reported and null returned.
        if (details == null) {
            Timber.e("game details missing")
            return null
        }

        val providerGameId = details.gameId
        val provider = details.provider.name.toString()
        val launchType = details.launchType

        return api.getGameStatus(gameId, providerGameId, provider, isDemo, launchType)
    }
}
