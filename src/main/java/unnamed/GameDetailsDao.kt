package unnamed

/** The casino games' details (table games_details). */
interface GameDetailsDao {
    /** Every game in lobby order (order_id). */
    suspend fun getGames(): List<GameDetailsEntity>

    suspend fun getGame(gameId: Long): GameDetailsEntity?

    /** The games with the given ids, in lobby order. */
    suspend fun getGamesByIds(gameIds: List<Long>): List<GameDetailsEntity>

    suspend fun insertGames(games: List<GameDetailsEntity>)

    suspend fun deleteGames()
}
