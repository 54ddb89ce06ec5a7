/*
 * Runs each DAO call through Room's performSuspending, which hands in a connection; the SQL is
 * prepared on that connection, and rows are mapped to SearchSuggestionsIdsEntryEntity.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL

/** [SearchSuggestionDao] over the casino database. */
class SearchSuggestionDaoImpl(private val db: RoomDatabase) : SearchSuggestionDao {
    /**
     * The flags open a read-only connection outside a transaction. Rows come newest first;
     * SQLite's LIMIT 0 yields an empty list and a negative limit such as -1 yields every row.
     */
    override suspend fun getSuggestions(playerId: Long, limit: Int): List<SearchSuggestionsIdsEntryEntity> =
        performSuspending(db, true, false) {
            val statement = it.prepare(
                "SELECT game_id, player_id, timestamp FROM search_suggestions_ids WHERE player_id = ? ORDER BY timestamp DESC LIMIT ?")
            try {
                statement.bindLong(1, playerId)
                statement.bindLong(2, limit.toLong())
                val entries = ArrayList<SearchSuggestionsIdsEntryEntity>()
                while (statement.step()) {
                    // Column indices follow the SELECT order (game_id, player_id, timestamp),
                    // which is the entity constructor's order.
                    entries.add(SearchSuggestionsIdsEntryEntity(statement.getLong(0), statement.getLong(1), statement.getLong(2)))
                }
                entries
            } finally {
                // The finally block releases the statement even when binding or stepping throws.
                statement.close()
            }
        }

    override suspend fun addSuggestion(entry: SearchSuggestionsIdsEntryEntity) =
        performSuspending(db, false, true) {
            // OR REPLACE means that a row clashing with the table's key overwrites it instead of
            // failing.
            write(it, "INSERT OR REPLACE INTO `search_suggestions_ids` (`game_id`,`player_id`,`timestamp`) VALUES (?,?,?)",
                entry.gameId, entry.playerId, entry.timestamp)
        }

    /**
     * This clears every player's suggestions, not only one player's.
     */
    override suspend fun clear() =
        performSuspending(db, false, true) { it.execSQL("DELETE FROM search_suggestions_ids") }
}
