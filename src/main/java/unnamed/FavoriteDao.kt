package unnamed

import kotlinx.coroutines.flow.Flow

/** The player's favourite games (table favorite_game_ids). */
interface FavoriteDao {
    suspend fun getFavorites(): List<FavoriteGameId>

    /** The favourites now and after every change. */
    fun observeFavorites(): Flow<List<FavoriteGameId>>

    suspend fun addFavorite(gameId: Long)

    suspend fun removeFavorite(gameId: Long)

    suspend fun clear()
}
