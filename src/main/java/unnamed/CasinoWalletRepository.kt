/*
 * Gives access to saved casino ids by forwarding to dataSource. The observe calls wrap its streams
 * in mapped stream types, and getIds keeps only each stored item's id. saveId and deleteId pair
 * the id with an update request and pass both on. Writes and clearing switch to the IO dispatcher.
 */
package unnamed

import com.pelvevan.casino.data.persistence.CasinoDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository over the casino ids kept by [DelayTask].
 */
internal class CasinoWalletRepository(
    val casinoApi: CasinoApi,
    val database: CasinoDatabase,
    val dataSource: DelayTask
) : CasinoWalletDataSource {

    override fun observeAll(): MappedIdsStream {
        return MappedIdsStream(dataSource.observeAll())
    }

    override fun observeById(id: Long): MappedIdStream {
        return MappedIdStream(dataSource.observeById(id))
    }

    override suspend fun saveId(data: Long) {
        // The id goes in the first list of the request; deleteId leaves that list null and uses
        // the second instead.
        val entity = data.let { UpdateFavoriteGamesRequestDto(UpdateFavoriteGamesRequestDataDto(listOf(it), null)) }

        withContext(Dispatchers.IO) {
            dataSource.save(data, entity)
        }
    }

    override suspend fun deleteId(data: Long) {
        val patch = data.let { UpdateFavoriteGamesRequestDto(UpdateFavoriteGamesRequestDataDto(null, listOf(it))) }

        withContext(Dispatchers.IO) {
            dataSource.remove(data, patch)
        }
    }

    override suspend fun getIds(): List<Long> {
        return dataSource.getAll().map { it.id }
    }

    override fun deleteByKey(key: Any?): Any? {
        return dataSource.deleteByKey(key)
    }

    override suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            dataSource.clear()
        }
    }
}
