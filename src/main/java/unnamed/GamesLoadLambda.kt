/*
 * Loads the casino home screen's parts in parallel on the caller's coroutine scope. Any empty
 * result is reloaded with the cache bypassed, and the results are published through the view
 * model's live data. Header categories and the banner are posted first. Then providers and lobby
 * categories are awaited, placeholders are removed, and the lobby layout is built. The game of the
 * week and, outside live casino mode, the providers item are inserted before the layout is posted.
 */
package unnamed

import com.pelvevan.casino.domain.model.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GamesLoadLambda(
    private val viewModel: CasinoViewModel,
    private val filter: HomeScreenCategory,
    private val request: Filters,
    private val gameIds: List<Long>,
) {
    /**
     * Every async block is a child of the caller's scope. Each `as` cast throws if the view model
     * returns a different HomeItem subtype.
     */
    suspend operator fun CoroutineScope.invoke() {
        // Try to load all items in parallel
        val loadHeaderDeferred = async { viewModel.loadBannerItem(filter) }
        val gameOfTheWeekDeferred = async { viewModel.loadGameOfTheWeek() }
        val loadProvidersDeferred = async { viewModel.loadProvidersItem(false) }
        val loadCategoriesDeferred = async {
            viewModel.loadCategoriesItem(
                filter,
                ignoreCache = false,
                types = listOf(Category.b.CASINO_LOBBY)
            )
        }
        val headerDeferred = async {
            viewModel.loadCategoriesItem(
                filter,
                ignoreCache = false,
                types = listOf(Category.b.HEADER, Category.b.CRASH_GAMES)
            )
        }

        var headerItem = headerDeferred.await() as HomeItem.Categories
        // An empty cached header list triggers one uncached reload, awaited before anything is
        // posted.
        if (headerItem.homeScreenCategories.isEmpty()) {
            headerItem = async {
                viewModel.loadCategoriesItem(
                    filter,
                    ignoreCache = true,
                    types = listOf(Category.b.HEADER, Category.b.CRASH_GAMES)
                )
            }.await() as HomeItem.Categories
        }
        viewModel.categoryItemLiveData.postValue(headerItem)
        viewModel.headerItemLiveData.postValue(loadHeaderDeferred.await())

        val gameOfTheWeekItem = gameOfTheWeekDeferred.await() as HomeItem.GameOfTheWeek
        var providersItem = loadProvidersDeferred.await() as HomeItem.Providers
        if (providersItem.homeScreenProviders.isEmpty()) {
            providersItem = async {
                viewModel.loadProvidersItem(ignoreCache = true)
            }.await() as HomeItem.Providers
        }
        var categoriesItem = loadCategoriesDeferred.await() as HomeItem.Categories
        val homeScreenCategories = categoriesItem.homeScreenCategories
        // A lone Placeholder counts as empty. For example, [Placeholder] triggers the uncached
        // reload, but [Placeholder, X] does not.
        if (homeScreenCategories.isEmpty() || homeScreenCategories.singleOrNull() is HomeScreenCategory.Placeholder) {
            categoriesItem = async {
                viewModel.loadCategoriesItem(
                    filter,
                    ignoreCache = true,
                    types = listOf(Category.b.CASINO_LOBBY)
                )
            }.await() as HomeItem.Categories
        }
        // Copying into a new ArrayList strips placeholders without changing the list held by the
        // loaded item.
        categoriesItem =
            categoriesItem.copy(homeScreenCategories = ArrayList(categoriesItem.homeScreenCategories).apply { removeAll { it is HomeScreenCategory.Placeholder } })

        val layoutItems = async {
            viewModel.buildCategoryItems(filter, request, gameIds, categoriesItem, viewModel.getIsLiveCasinoMode())
        }.await().toMutableList()
        viewModel.insertBannerItem(layoutItems, gameOfTheWeekItem)
        // The banner is inserted in both modes, but providers only when live casino mode is off.
        if (!viewModel.getIsLiveCasinoMode()) {
            viewModel.insertProvidersItem(layoutItems, providersItem)
        }
        viewModel.categoriesLiveData.postValueOnMain(layoutItems)
    }
}
