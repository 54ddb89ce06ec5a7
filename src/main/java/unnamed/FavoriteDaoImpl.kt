/*
 * Implements the favourites DAO on Room's connection API: reads run through FavoriteGamesLoader,
 * writes through write inside a transaction, and observeFavorites re-runs the query whenever
 * favorite_game_ids changes.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** [FavoriteDao] over the casino database. */
@Suppress("UNCHECKED_CAST")
class FavoriteDaoImpl(private val db: RoomDatabase) : FavoriteDao {
    override suspend fun getFavorites(): List<FavoriteGameId> =
        performSuspending(db, true, false) { FavoriteGamesLoader().invoke(it) as List<FavoriteGameId> }

    override fun observeFavorites() =
        createFlow(db, false, arrayOf("favorite_game_ids")) { FavoriteGamesLoader().invoke(it) as List<FavoriteGameId> }

    override suspend fun addFavorite(gameId: Long) =
        performSuspending(db, false, true) { write(it, "INSERT OR REPLACE INTO `favorite_game_ids` (`game_id`) VALUES (?)", gameId) }

    override suspend fun removeFavorite(gameId: Long) =
        performSuspending(db, false, true) { write(it, "DELETE FROM favorite_game_ids WHERE game_id = ?", gameId) }

    override suspend fun clear() =
        performSuspending(db, false, true) { it.execSQL("DELETE FROM favorite_game_ids") }
}

/** Runs one write with its values bound in order (numbers as integers, the rest as text). */
internal fun write(connection: SQLiteConnection, sql: String, vararg values: Any?) {
    val statement = connection.prepare(sql)
    try {
        // SQLite placeholders are 1-based, so values[0] binds to the first ?.
        values.forEachIndexed { i, value ->
            when (value) {
                // Number also covers Double, which toLong truncates: 2.7 binds as 2.
                null -> statement.bindNull(i + 1)
                is Number -> statement.bindLong(i + 1, value.toLong())
                else -> statement.bindText(i + 1, value.toString())
            }
        }
        // One step runs the write, which returns no rows to read.
        statement.step()
    } finally {
        // Done in finally, so the statement is closed even when binding or stepping throws.
        statement.close()
    }
}
