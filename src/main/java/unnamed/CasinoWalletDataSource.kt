package unnamed

import kotlinx.coroutines.flow.Flow

/** The favourite game ids as CasinoWalletRepository offers them. */
interface CasinoWalletDataSource {
    fun observeAll(): Flow<List<Long>>

    fun observeById(id: Long): Flow<Boolean>

    suspend fun saveId(data: Long)

    suspend fun deleteId(data: Long)

    suspend fun getIds(): List<Long>

    fun deleteByKey(key: Any?): Any?

    suspend fun clearAll()
}
