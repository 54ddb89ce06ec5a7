/*
 * Runs GameDetailsDao's reads and writes against the Room database: each method hands a block to
 * performSuspending. Reads run read-only without a transaction, and writes run inside a write
 * transaction. Inserts go through one prepared INSERT OR REPLACE whose 26 placeholders the bind
 * method fills from an entity. Mapping rows back to entities is left to the loader and query
 * objects each read builds.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL

/** [GameDetailsDao] over the casino database, on the given queries. */
@Suppress("UNCHECKED_CAST")
class GameDetailsDaoImpl(private val db: RoomDatabase) : GameDetailsDao {
    private val insert = object : EntityInsertAdapter<GameDetailsEntity>() {
        // nullif(?, 0) stores an id of 0 as NULL, and GameRepository's new entities carry id 0; OR
        // REPLACE swaps out a row that clashes on a unique key instead of failing.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `games_details` (`id`,`game_id`,`provider_game_id`,`name`,`slug`,`description`,`short_description`,`long_description`,`features`,`order_id`,`image_url`,`game_image_url`,`provider_id`,`provider_name`,`volatility`,`min_bet`,`max_bet`,`theme`,`reels`,`lines`,`rtr`,`rtp`,`max_payout`,`bottom_ribbon`,`launch_type`,`age_category`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Indexes are 1-based and follow the column list above, so adding a column means shifting
        // every later index.
        override fun bind(statement: SQLiteStatement, entity: GameDetailsEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.gameId)
            statement.bindText(3, entity.providerGameId)
            statement.bindText(4, entity.name)
            statement.bindText(5, entity.slug)
            statement.bindTextOrNull(6, entity.description)
            statement.bindTextOrNull(7, entity.shortDescription)
            statement.bindTextOrNull(8, entity.longDescription)
            statement.bindText(9, entity.features)
            val orderId = entity.orderId
            // A null order is written as SQL NULL, since bindLong takes only a non-null value.
            if (orderId == null) statement.bindNull(10) else statement.bindLong(10, orderId)
            statement.bindTextOrNull(11, entity.imageUrl)
            statement.bindTextOrNull(12, entity.gameImageUrl)
            statement.bindLong(13, entity.providerId)
            statement.bindTextOrNull(14, entity.providerName)
            // Volatility is stored as the text ValueMapper makes of it.
            statement.bindText(15, ValueMapper.fromVolatility(entity.volatility))
            statement.bindText(16, entity.minBet)
            statement.bindText(17, entity.maxBet)
            statement.bindTextOrNull(18, entity.theme)
            statement.bindTextOrNull(19, entity.reels)
            statement.bindTextOrNull(20, entity.lines)
            statement.bindTextOrNull(21, entity.rtr)
            statement.bindTextOrNull(22, entity.rtp)
            statement.bindText(23, entity.maxPayout)
            statement.bindTextOrNull(24, entity.bottomRibbon)
            statement.bindTextOrNull(25, entity.launchType)
            statement.bindTextOrNull(26, entity.ageCategory)
        }
    }

    override suspend fun getGames(): List<GameDetailsEntity> =
        performSuspending(db, true, false) { GamesDetailsLoader().invoke(it) as List<GameDetailsEntity> }

    override suspend fun getGame(gameId: Long): GameDetailsEntity? =
        performSuspending(db, true, false) { GameDetailsLoader2(gameId, null).invoke(it) as GameDetailsEntity? }

    override suspend fun getGamesByIds(gameIds: List<Long>): List<GameDetailsEntity> {
        // One placeholder a game; the ids are bound by the query.
        val placeholders = gameIds.joinToString(",") { "?" }
        // For ids [5, 9, 12] the placeholders are "?,?,?" and the query reads IN (?,?,?); rows
        // come back by order_id, not in the order of gameIds.
        val sql = "SELECT * FROM games_details WHERE game_id IN ($placeholders) ORDER BY order_id"
        return performSuspending(db, true, false) { GameListQuery(sql, gameIds, null).invoke(it) as List<GameDetailsEntity> }
    }

    /**
     * All games are written in one transaction, so a failure part way leaves none of them stored.
     */
    override suspend fun insertGames(games: List<GameDetailsEntity>) =
        performSuspending(db, false, true) { insert.insert(it, games) }

    override suspend fun deleteGames() =
        performSuspending(db, false, true) { it.execSQL("DELETE FROM games_details") }
}
