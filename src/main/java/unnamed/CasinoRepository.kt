package unnamed

import com.pelvevan.casino.data.persistence.CasinoDatabase
import com.pelvevan.casino.domain.model.Category
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import kotlinx.coroutines.withContext

/**
 * The casino data over the operator's casino API and the casino database: the game themes, the
 * games of a category, the favourite and recent games, the providers.
 */
internal class CasinoRepository(
    val remoteSource: CasinoApi,
    val searchSuggestionDao: SearchSuggestionDao,
    val localSource: GameDetailsDao,
    val database: CasinoDatabase,
    val dispatchers: AppComponent
) : CasinoDataRepository {

    /** The category's stored games whose name holds [query]. */
    override suspend fun fetchGames(query: String, refresh: Boolean, categoryId: Long, imageInfo: ImageInfo): Any? =
        withContext(dispatchers.io()) { findCategoryGames(categoryId, refresh, query, imageInfo) }

    /**
     * Only empty strings are dropped; whitespace-only names are kept.
     */
    override suspend fun loadCategories(): ArrayList<String> =
        remoteSource.getThemes().filterTo(ArrayList()) { it.length > 0 }

    override suspend fun fetchCategoryPage(id: Long, page: Int): Any? =
        database.getCategoryDao().getGameIds(id, page)

    override suspend fun fetchCategory(id: Long): Any? =
        localSource.getGame(id)

    /**
     * Returns null when the lookup finds nothing, before any processing.
     */
    override suspend fun fetchGame(id: Long): CasinoItemReview? {
        val item = localSource.getGame(id) ?: return null
        return processItem(item)
    }

    override suspend fun saveGames(list: List<*>): Any? =
        withContext(dispatchers.io()) { localSource.insertGames(list.filterIsInstance<GameDetailsEntity>()) }

    /** The games' places in [category] and their studios. */
    override suspend fun saveCategoryGames(list: ArrayList<*>, category: Category) {
        val games = list.filterIsInstance<CasinoItemReview>()
        withContext(dispatchers.io()) {
            database.getCategoryDao().insertCrossRefs(games.map {
                GameDetailsCategoryProviderCrossRefEntity(gameId = it.id, categoryId = category.id, providerId = it.provider.id, isLive = category.isLive ?: false)
            })
            database.getProviderDao().insertProviders(games.map { ProviderEntity(it.provider.id, it.provider.name, it.provider.translatedName, it.provider.imageUrl) }.distinct())
        }
    }

    override suspend fun fetchAllCategories(): Any? =
        withContext(dispatchers.io()) { database.getCategoryDao().getCategories() }

    /**
     * Items whose processing yields null are left out, so the result can be shorter than the
     * remote list.
     */
    override suspend fun fetchFavoriteGames(imageInfo: ImageInfo): List<CasinoItemReview> {
        val allItems = ArrayList<GameDetailsEntity>()
        allItems.addAll(loadBatchedItems(database.getFavoriteDao().getFavorites().map { it.id }))
        val reviews = ArrayList<CasinoItemReview>()
        for (item in allItems) {
            val review = processItem(item)
            if (review != null) reviews.add(review)
        }
        return reviews
    }

    override suspend fun refreshCategories(flag: Boolean): Any? =
        withContext(dispatchers.io()) { remoteSource.getCasinoCategories() }

    /** The games the player launched last, the latest first. */
    override suspend fun fetchRecentGames(imageInfo: ImageInfo): Any? =
        withContext(dispatchers.io()) {
            SuspendMapCollector(this@CasinoRepository, database.getLastPlayedDao().getLastPlayed(Int.MAX_VALUE).map { it.gameId }).collect()
        }

    override suspend fun searchGames(name: String): CasinoItemReview? {
        val item = localSource.getGames().firstOrNull { it.name == name } ?: return null
        return processItem(item)
    }

    /** Records the game as played last. */
    override suspend fun fetchFilteredGames(review: CasinoItemReview) {
        withContext(dispatchers.io()) { database.getLastPlayedDao().addLastPlayed(LastPlayedIdsEntryEntity(review.id, System.currentTimeMillis())) }
    }

    /** The stored games of the studio and theme of [filter], in its sort order. */
    override suspend fun fetchSortedGames(id: Long?, filter: Filters?): Any? =
        withContext(dispatchers.io()) {
            val games = localSource.getGamesByIds(database.getCategoryDao().getGameIds(id!!, Int.MAX_VALUE))
                .filter { filter?.account == null || it.providerId == filter.account.id }
                .filter { filter?.type == null || it.theme == filter.type }
                .mapNotNull { processItem(it) }
            when (filter?.sortOrder) {
                SortOrder.DESC -> games.sortedByDescending { it.name }
                null -> games
                else -> games.sortedBy { it.name }
            }
        }

    /** StudioItem carries no field in this version, so there is nothing to apply. */
    override suspend fun fetchProviderGames(item: StudioItem) {
    }

    override suspend fun fetchProviders(): Any? =
        withContext(dispatchers.io()) { remoteSource.getProviders() }

    /**
     * Lookups go out in chunks of at most 100 ids; a later answer for the same gameId
     * overwrites an earlier one in the map.
     */
    suspend fun loadBatchedItems(ids: List<Long>): List<GameDetailsEntity> {
        val map = LinkedHashMap<Long, GameDetailsEntity>()
        val chunks = ids.chunked(100)
        for (chunk in chunks) {
            // Chunks from chunked() are never empty, so the getGames branch runs only when ids
            // itself is empty and yields no chunk at all.
            val items = if (chunk.isNotEmpty()) {
                localSource.getGamesByIds(chunk)
            } else {
                localSource.getGames()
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
            result += localSource.getGamesByIds(list).filter { name in it.name }
        }
        return result
    }

    /**
     * Runs on the io dispatcher; null when the database holds no provider for the game. The
     * provider name comes from the game and the other provider fields from the stored record.
     */
    suspend fun processItem(item: GameDetailsEntity): CasinoItemReview? = withContext(dispatchers.io()) {
        val provider = database.getProviderDao().getProvider(item.providerId) ?: return@withContext null
        CasinoItemReview(item.gameId, item.name, item.imageUrl, Provider(provider.id, item.providerName, provider.translatedName, provider.imageUrl), rtp = item.rtp)
    }

    companion object {
        const val STATE_START = 0
    }
}
