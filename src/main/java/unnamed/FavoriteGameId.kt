package unnamed

/** A game the player marked as favourite (table favorite_game_ids). */
data class FavoriteGameId(val id: Long)
