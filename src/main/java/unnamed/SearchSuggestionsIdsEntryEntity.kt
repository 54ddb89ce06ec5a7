package unnamed

/** A game a player opened from the search, with when (table search_suggestions_ids). */
data class SearchSuggestionsIdsEntryEntity(val gameId: Long, val playerId: Long, val timestamp: Long)
