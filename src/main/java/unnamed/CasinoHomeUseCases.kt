package unnamed

import com.pelvevan.casino.data.persistence.CasinoDatabase
import com.pelvevan.casino.domain.model.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/*
 * The casino home page's use cases, written from CasinoViewModel's calls over the casino data
 * layer in the build (the categories' CategoryDataSource, the games' AnchorBounds and the casino
 * database), with only the members the view model calls.
 */

/** Where the casino home page starts: the lobby, the player's favourites or a category by its slug. */
sealed interface InitialCategory {
    data object Lobby : InitialCategory
    data object Favorites : InitialCategory
    data class Slug(val slug: String) : InitialCategory
}

/**
 * The home page's categories: "for you" (the lobby) and the favourites first, then the server's categories of the
 * casino or the live casino ([Category.isLive] set, or the server's type `live-casino`) shown in
 * [categoryTypes] (all with [includeAll]; a category that names no sections is shown in each).
 */
class GetHomeCategoriesUseCase(private val categories: CategoryDataSource) {
    suspend fun getCategories(
        forceRemote: Boolean,
        isLiveCasinoMode: Boolean,
        categoryTypes: List<Category.DisplaySection> = listOf(Category.DisplaySection.CASINO_LOBBY),
        includeAll: Boolean = false,
    ): List<HomeScreenCategory> {
        // The stored list is empty while nothing is stored: the first call loads it.
        val all = (if (forceRemote) null else runCatching { categories.getCategories(false) }.getOrNull())
            ?.takeIf { it.isNotEmpty() } ?: categories.getCategories(true)
        // The server sends neither flag and the casino database stores an absent one as false, so only a
        // set isLive counts; the stored enabled is no choice of the server's.
        val shown = all.filter { category ->
            (category.isLive == true || category.type?.value == LIVE_CASINO) == isLiveCasinoMode &&
                category.displaySections?.any { includeAll || it in categoryTypes } ?: true
        }
        return listOf(HomeScreenCategory.ForYou, HomeScreenCategory.Favorites) + shown.map { HomeScreenCategory.OtherCategory(it) }
    }

    private companion object {
        const val LIVE_CASINO = "live-casino"
    }
}

/** The lobby's sections: the first games of each category, fetched into the casino database. */
class GetLobbyGamesUseCase internal constructor(private val games: AnchorBounds, private val database: CasinoDatabase) {
    suspend fun getGamesByCategory(perCategory: Int, categories: HomeItem.Categories): Map<Category, List<CasinoItemReview>> {
        val shown = categories.homeScreenCategories.filterIsInstance<HomeScreenCategory.OtherCategory>().map { it.category }
        games.update(shown, perCategory)
        val result = LinkedHashMap<Category, List<CasinoItemReview>>()
        for (category in shown) {
            val ids = database.getCategoryDao().getGameIds(category.id, perCategory)
            val stored = database.getGameDetailsDao().getGamesByIds(ids).associateBy { it.gameId }
            val reviews = ids.mapNotNull { stored[it]?.toReview() }
            if (reviews.isNotEmpty()) result[category] = reviews
        }
        return result
    }
}

/** A category's games from the casino API, of the filters' studio when one is chosen. */
class GetGamesByCategoryUseCase(private val api: CasinoApi) {
    suspend fun getGamesByCategory(categoryId: Long, filters: Filters): List<CasinoItemReview> =
        api.getGames(categoryId)
            .filter { filters.account == null || it.provider.id == filters.account.id }
            .map { CasinoItemReview(it.id, it.name, it.image, Provider(it.provider.id, it.provider.name, it.provider.translatedName), rtp = it.rtp) }
}

/** The player's favourite games that the casino database holds, and their ids as they change. */
class GetFavoriteGamesUseCase internal constructor(private val database: CasinoDatabase) {
    suspend fun getFavoriteGames(): List<CasinoItemReview> {
        val ids = database.getFavoriteDao().getFavorites().map { it.id }
        return database.getGameDetailsDao().getGamesByIds(ids).map { it.toReview() }
    }

    fun observeFavoriteIds(): Flow<List<Long>> = database.getFavoriteDao().observeFavorites().map { ids -> ids.map { it.id } }

    /** Keeps the game among the player's favourites, or drops it. */
    suspend fun setFavorite(gameId: Long, favorite: Boolean) {
        if (favorite) database.getFavoriteDao().addFavorite(gameId) else database.getFavoriteDao().removeFavorite(gameId)
    }
}

/** The category the home page shows, kept for its view model. */
class SelectCategoryUseCase {
    private val selected = MutableStateFlow<HomeScreenCategory?>(null)

    fun selectedCategory(): Flow<HomeScreenCategory> = selected.filterNotNull()

    fun setSelectedCategory(category: HomeScreenCategory) {
        selected.value = category
    }
}

/** Runs one job at a time on the main thread: [cancel] stops the running one. */
class SingleJobRunner {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var job: Job? = null

    fun cancel() {
        job?.cancel()
    }

    fun runJob(block: suspend CoroutineScope.() -> Unit) {
        job?.cancel()
        job = scope.launch(block = block)
    }
}

/** A category's or the favourites' games as the home page lists them, three to a row. */
fun toGameItems(games: List<CasinoItemReview>, loggedIn: Boolean, gameIds: List<Long>): List<HomeItem> =
    games.map { HomeItem.GameDetailsWithFavorites(it, it.id in gameIds, loggedIn) }
        .chunked(3) { HomeItem.ThreeGames(java.util.UUID.randomUUID().toString(), it.toList()) }

private fun GameDetailsEntity.toReview() = CasinoItemReview(gameId, name, imageUrl, Provider(providerId, providerName, null), rtp = rtp)
