package unnamed

/**
 * Fetches a game's status, which needs fields from the game's details first.
 */
class GameDetailsFetcher(val api: GameRepository) {

    suspend fun fetchGameStatus(gameId: Long, isLive: Boolean): String? {
        val details = api.getGameDetails(gameId)
        // With no details there is nothing to build the status request from, so the failure is
        // reported and null returned.
        if (details == null) {
            Errors.fail("game details missing")
            return null
        }

        val categoryId = details.categoryId
        val operationType = details.operation.type.toString()
        val settlementType = details.settlementType

        return api.getGameStatus(gameId, categoryId, operationType, isLive, settlementType)
    }
}
