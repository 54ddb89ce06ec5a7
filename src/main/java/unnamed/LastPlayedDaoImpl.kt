/*
 * Runs hand-written SQL for the last-played table through Room's performSuspending: the read on a
 * read-only connection, the insert and delete on a writable one inside a transaction.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL

/** [LastPlayedDao] over the casino database. */
class LastPlayedDaoImpl(private val db: RoomDatabase) : LastPlayedDao {
    override suspend fun getLastPlayed(limit: Int): List<LastPlayedIdsEntryEntity> =
        performSuspending(db, true, false) {
            // LIMIT takes the caller's count: 0 returns nothing, and in SQLite a negative value
            // such as -1 lifts the limit.
            val statement = it.prepare("SELECT game_id, timestamp FROM last_played_ids ORDER BY timestamp DESC LIMIT ?")
            try {
                statement.bindLong(1, limit.toLong())
                val entries = ArrayList<LastPlayedIdsEntryEntity>()
                while (statement.step()) entries.add(LastPlayedIdsEntryEntity(statement.getLong(0), statement.getLong(1)))
                entries
            } finally {
                // In finally, so a failed bind or step still releases the statement.
                statement.close()
            }
        }

    override suspend fun addLastPlayed(entry: LastPlayedIdsEntryEntity) =
        performSuspending(db, false, true) {
            write(it, "INSERT OR REPLACE INTO `last_played_ids` (`game_id`,`timestamp`) VALUES (?,?)", entry.gameId, entry.timestamp)
        }

    override suspend fun clear() =
        performSuspending(db, false, true) { it.execSQL("DELETE FROM last_played_ids") }
}
