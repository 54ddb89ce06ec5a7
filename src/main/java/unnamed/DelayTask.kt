package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The store of the player's favourite game ids that CasinoWalletRepository reads and writes
 * (DependencyModuleConfigurer binds it); each change is saved with the request that tells the
 * server of it.
 */
interface DelayTask {
    fun observeAll(): Flow<List<FavoriteGameId>>

    fun observeById(id: Long): Flow<FavoriteGameId?>

    suspend fun save(id: Long, request: UpdateFavoriteGamesRequestDto)

    suspend fun remove(id: Long, request: UpdateFavoriteGamesRequestDto)

    suspend fun getAll(): List<FavoriteGameId>

    fun deleteByKey(key: Any?): Any?

    suspend fun clear()
}
