package unnamed

import com.pelvevan.casino.data.persistence.CasinoDatabase

/**
 * Repository over the casino ids kept by [DelayTask].
 */
class CasinoWalletRepository(
    val dispatcher: CasinoDispatcher,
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
        // The saved id travels as the first list of the update request, with nothing to remove.
        val entity = data.let { FlowSource2(IdsUpdateRequest(SingletonLists.of(it), null)) }

        // Storage writes run on the background dispatcher, so callers may suspend from any
        // context.
        ContextRunner.runIn(CoroutineDispatchers.background) {
            dataSource.save(data, entity)
        }
    }

    override suspend fun deleteId(data: Long) {
        // Deletion puts the id in the second list, mirroring saveId, with nothing to add.
        val patch = data.let { FlowSource2(IdsUpdateRequest(null, SingletonLists.of(it))) }

        ContextRunner.runIn(CoroutineDispatchers.background) {
            dataSource.remove(data, patch)
        }
    }

    override suspend fun getIds(): List<Long> {
        return dataSource.getAll().map { it.id }
    }

    override fun deleteByKey(key: AuthStateHandler): Any? {
        return dataSource.deleteByKey(key)
    }

    /**
     * Clearing is also moved off the caller's dispatcher.
     */
    override suspend fun clearAll() {
        ContextRunner.runIn(CoroutineDispatchers.background) {
            dataSource.clear()
        }
    }
}
