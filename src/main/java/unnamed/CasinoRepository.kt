package unnamed

import com.pelvevan.casino.data.persistence.CasinoDatabase
import com.pelvevan.casino.domain.model.Category
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap

class CasinoRepository(
    val remoteSource: GameRemoteService,
    val scheduler: CoroutineScopeHolder,
    val localSource: AccountDataSource,
    val database: CasinoDatabase,
    val dispatchers: AppComponent
) : CasinoDataRepository {

    override suspend fun syncItem(name: String, flag: Boolean, id: Long, imageInfo: ImageInfo): Any? =
        CoroutineBuilders.withContext(dispatchers.io(), StatusUpdate(id, this, flag, name, imageInfo, null))

    /**
     * Only empty strings are dropped; whitespace-only names are kept.
     */
    override suspend fun getNonBlankNames(): List<String> =
        remoteSource.submitBet().toList().filter { it.length > 0 }

    override suspend fun queryPage(id: Long, page: Int): Any? =
        localSource.fetchRange(id, page)

    override suspend fun findByKey(id: Long): Any? =
        localSource.fetchPage(id)

    /**
     * Returns null when the remote lookup finds nothing, before any processing.
     */
    override suspend fun loadFirstItem(id: Long): CasinoItemReview? {
        val item = remoteSource.fetchTournament(id) ?: return null
        return processItem(item)
    }

    override suspend fun deleteItems(list: List<Any?>): Any? =
        CoroutineBuilders.withContext(dispatchers.io(), DeleteItemsBlock(this, list, null))

    override suspend fun updateCategory(list: ArrayList<Any?>, category: Category) {
        CoroutineBuilders.withContext(
            DispatcherSet.context,
            UpdateCategorySuspendLambda(null, list, this, category)
        )
    }

    override suspend fun clearCache() {
        CoroutineBuilders.withContext(dispatchers.io(), SuspendLoader(this, null))
    }

    /**
     * Items whose processing yields null are left out, so the result can be shorter than the
     * remote list.
     */
    override suspend fun fetchCollected(imageInfo: ImageInfo): List<CasinoItemReview> {
        val allItems = ArrayList<GameDetailsEntity>()
        allItems.addAll(remoteSource.deleteAccount(imageInfo.id))
        val reviews = ArrayList<CasinoItemReview>()
        for (item in allItems) {
            val review = processItem(item)
            if (review != null) reviews.add(review)
        }
        return reviews
    }

    override suspend fun setFlag(flag: Boolean): Any? =
        CoroutineBuilders.withContext(dispatchers.io(), CollectLoadedItemsSuspendLambda(this, flag, null))

    override suspend fun fetchRemote(imageInfo: ImageInfo): Any? =
        CoroutineBuilders.withContext(dispatchers.io(), FetchRemoteBlock(this, imageInfo, null))

    override suspend fun loadByName(name: String): CasinoItemReview? {
        val item = remoteSource.fetchBanner(name) ?: return null
        return processItem(item)
    }

    override suspend fun saveItem(review: CasinoItemReview) {
        CoroutineBuilders.withContext(dispatchers.io(), SaveItemBlock(review, this, null))
    }

    override suspend fun loadOnce(id: Long?, filter: GameFilter): Any? =
        CoroutineBuilders.withContext(dispatchers.io(), FieldFilterContinuation(id, this, filter, null))

    override suspend fun applyChange(item: StudioItem) {
        CoroutineBuilders.withContext(dispatchers.io(), ApplyChangeBlock(this, item, null))
    }

    override suspend fun refreshAll(): Any? =
        CoroutineBuilders.withContext(dispatchers.io(), MappingLambda(this, null))

    /**
     * Requests go out in chunks of at most 100 ids; a later response for the same gameId
     * overwrites an earlier one in the map.
     */
    suspend fun loadBatchedItems(ids: List<Long>): List<GameDetailsEntity> {
        val map = LinkedHashMap<Long, GameDetailsEntity>()
        val chunks = ids.chunked(100)
        for (chunk in chunks) {
            // Chunks from chunked() are never empty, so the fetchSession branch runs only when ids
            // itself is empty and yields no chunk at all.
            val items = if (chunk.isNotEmpty()) {
                remoteSource.syncItems(chunk)
            } else {
                remoteSource.fetchSession()
            }
            for (item in items) {
                map[item.gameId] = item
            }
        }
        // With requested ids the result follows their order.
        return if (ids.isNotEmpty()) {
            // Ids with no returned entity are dropped, and duplicate ids repeat the same entity.
            ids.mapNotNull { map[it] }
        } else {
            map.values.toList()
        }
    }

    /**
     * Ids are sent in chunks of at most 100 in the set's iteration order, which is not stable;
     * results are concatenated without de-duplication.
     */
    suspend fun collectCategoryItems(
        name: String,
        ids: HashSet<Long>,
        info: ImageInfo?
    ): List<GameDetailsEntity> {
        val result = ArrayList<GameDetailsEntity>()
        val chunks = ids.chunked(100)
        for (list in chunks) {
            // With image info the search is scoped to info.id, otherwise the lobby lookup is used.
            result += if (info != null) {
                remoteSource.searchGames(name, list, info.id)
            } else {
                remoteSource.fetchLobby(name, list)
            }
        }
        return result
    }

    /**
     * Runs on the io dispatcher and casts the block result, so a non-review result would throw
     * ClassCastException.
     */
    suspend fun processItem(item: GameDetailsEntity): CasinoItemReview? {
        return CoroutineBuilders.withContext(
            dispatchers.io(),
            DeleteRequest(this, item, null)
        ) as CasinoItemReview?
    }

    companion object {
        const val STATE_START = 0
    }
}
