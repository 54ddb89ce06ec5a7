package unnamed

/** The games the player launched last (table last_played_ids). */
interface LastPlayedDao {
    /** The last [limit] games, the latest first. */
    suspend fun getLastPlayed(limit: Int): List<LastPlayedIdsEntryEntity>

    /** Records a launch; a game launched again moves to the front. */
    suspend fun addLastPlayed(entry: LastPlayedIdsEntryEntity)

    suspend fun clear()
}
