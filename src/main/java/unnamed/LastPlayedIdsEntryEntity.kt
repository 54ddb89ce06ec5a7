package unnamed

/** A game the player launched, with when (table last_played_ids, epoch milliseconds). */
data class LastPlayedIdsEntryEntity(val gameId: Long, val timestamp: Long)
