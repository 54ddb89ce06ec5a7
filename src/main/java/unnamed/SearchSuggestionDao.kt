package unnamed

/** The games each player opened from the search, offered again as suggestions (table search_suggestions_ids). */
interface SearchSuggestionDao {
    /** The player's last [limit] suggestions, the latest first. */
    suspend fun getSuggestions(playerId: Long, limit: Int): List<SearchSuggestionsIdsEntryEntity>

    suspend fun addSuggestion(entry: SearchSuggestionsIdsEntryEntity)

    suspend fun clear()
}
