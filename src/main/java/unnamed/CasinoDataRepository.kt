package unnamed

import com.pelvevan.casino.domain.model.Category
import java.io.Serializable

/**
 * Suspending contract for loading and saving casino games, categories and providers. Most methods
 * return untyped Any?, so callers must know and cast the concrete result; only loadCategories
 * returns Serializable (the game themes' names).
 */
interface CasinoDataRepository {

    suspend fun fetchGames(query: String, refresh: Boolean, categoryId: Long, imageInfo: ImageInfo): Any?

    suspend fun loadCategories(): Serializable

    suspend fun fetchCategoryPage(categoryId: Long, page: Int): Any?

    suspend fun fetchCategory(categoryId: Long): Any?

    suspend fun fetchGame(gameId: Long): Any?

    suspend fun saveGames(games: List<*>): Any?

    suspend fun saveCategoryGames(games: ArrayList<*>, category: Category): Any?

    suspend fun fetchAllCategories(): Any?

    suspend fun fetchFavoriteGames(params: ImageInfo): Any?

    suspend fun refreshCategories(force: Boolean): Any?

    suspend fun fetchRecentGames(params: ImageInfo): Any?

    suspend fun searchGames(name: String): Any?

    suspend fun fetchFilteredGames(filter: CasinoItemReview): Any?

    suspend fun fetchSortedGames(categoryId: Long?, order: Filters?): Any?

    suspend fun fetchProviderGames(request: StudioItem): Any?

    suspend fun fetchProviders(): Any?
}
