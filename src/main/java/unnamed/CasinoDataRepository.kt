package unnamed

import com.pelvevan.casino.domain.model.Category
import java.io.Serializable

/**
 * Suspending contract for loading and saving casino games, categories and providers. Most methods
 * return untyped Any?, so callers must know and cast the concrete result; only loadCategories
 * returns Serializable.
 */
interface CasinoDataRepository {

    suspend fun fetchGames(query: String, refresh: Boolean, categoryId: Long, params: GameQuery): Any?

    suspend fun loadCategories(): Serializable

    suspend fun fetchCategoryPage(categoryId: Long, page: Int): Any?

    suspend fun fetchCategory(categoryId: Long): Any?

    suspend fun fetchGame(gameId: Long): Any?

    suspend fun saveGames(games: List<*>): Any?

    suspend fun saveCategoryGames(games: ArrayList<*>, category: Category): Any?

    suspend fun fetchAllCategories(): Any?

    suspend fun fetchFavoriteGames(params: GameQuery): Any?

    suspend fun refreshCategories(force: Boolean): Any?

    suspend fun fetchRecentGames(params: GameQuery): Any?

    suspend fun searchGames(name: String): Any?

    suspend fun fetchFilteredGames(filter: GameFilter): Any?

    suspend fun fetchSortedGames(categoryId: Long?, order: GameOrder): Any?

    suspend fun fetchProviderGames(request: GameRequest): Any?

    suspend fun fetchProviders(): Any?
}
