/*
 * Drives the casino home page: it picks the starting category, keeps the selected category in live
 * data, and rebuilds the page's item list whenever the sign-in, category, filters or favourites
 * change. The combined trigger set up in init is handed to ItemsRefreshCoroutine, and
 * refreshItemsForOneCategory does the rebuild. The rebuild first posts the kept header items plus
 * a loading placeholder, then loads categories, banners, the game of the week, providers and games
 * concurrently, and posts the finished list. Navigation requests go out through navigationEvents,
 * and favourites that need a login are redirected to the login screen.
 */
package unnamed

import com.pelvevan.casino.domain.model.Category
import com.pelvevan.casino.ui.screens.dashboard.home.HomeAction
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import timber.log.Timber

class CasinoViewModel(
    private val getHomeCategoriesUseCase: GetHomeCategoriesUseCase,
    private val getGamesByCategoryUseCase: GetGamesByCategoryUseCase,
    private val getLobbyGamesUseCase: GetLobbyGamesUseCase,
    private val selectCategoryUseCase: SelectCategoryUseCase,
    private val categoryJobRunner: SingleJobRunner,
    internal val configRepository: UiConfig,
    private val getGameActionUseCase: GameLaunchPlanner,
    private val isLiveCasinoMode: Boolean,
    internal val getFavoriteGamesUseCase: GetFavoriteGamesUseCase,
    private val sessionUseCase: ScreenHolder,
    private val defaultInitialCategory: InitialCategory,
    private val bannerSourceUseCase: BannerSource,
    private val getHomeProvidersUseCase: ToggleRepository,
    private val getLanguageUseCase: SaveLocaleUseCase,
    private val filterRepository: NavigationSource,
) : BaseViewModel() {

    /** A full reload is pending: the sign-in state changed since the last trigger ([ItemsRefreshCoroutine]). */
    internal var needsFullReload: Boolean = false
    /** Whether the last trigger [ItemsRefreshCoroutine] handled was signed in. */
    internal var wasAuthorized: Boolean = false
    private var isFinished: Boolean = false
    private var isResumed: Boolean = false
    private var isReturningFromGame: Boolean = false

    private var job: Job? = null
    private var bottomBannerJob: Job? = null

    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    val categoriesLiveData = PostableLiveData<List<HomeItem>?>(null)
    val categoryItemLiveData = PostableLiveData<HomeItem.Categories?>(null)
    val headerItemLiveData = PostableLiveData<HomeItem.Banners?>(null)
    val selectedCategoryState: PostableLiveData<HomeScreenCategory> =
        PostableLiveData<HomeScreenCategory>(HomeScreenCategory.ForYou)

    val loadingState = PostableLiveData<Boolean>(true)

    // The language the banners are asked for: the player's choice, English before one is made.
    private val locale: String get() = getLanguageUseCase.fetchSelectedLanguage().ifEmpty { "en" }

    internal val pendingCategoryIds = mutableSetOf<Long>()

    /** The player's favourite games' ids, now and after each change. */
    val favoriteIds get() = getFavoriteGamesUseCase.observeFavoriteIds()

    init {
        // The initial category is set before the collector below starts, so the first value it
        // posts is already the resolved one.
        launchSafely(this, null, null, null) {
            resolveCategoryState()
            launchSafely(this@CasinoViewModel, null, { throwable -> showErrorDialog(throwable) }, null) {
                selectCategoryUseCase.selectedCategory().collect { category ->
                    selectedCategoryState.postValue(category)
                }
            }
        }
        // The page's trigger: the sign-in, the category, the filters in force and the favourites.
        val trigger = combine(sessionUseCase.state.observeAuthState(), selectCategoryUseCase.selectedCategory(), filterRepository.observeFilters(), favoriteIds) { auth, category, filters, ids ->
            ListItemsTrigger(auth, category, filters, ids.isNotEmpty())
        }
        // combine emits only after all four sources have emitted once, then again on any change.
        // The favourites are reduced to whether any exist.
        launchFlow(trigger, onEach = ItemsRefreshCoroutine(this))
    }

    /**
     * Both jobs are cancelled before the base class clears, so neither outlives the view model.
     */
    override fun onCleared() {
        job?.cancel()
        bottomBannerJob?.cancel()
        super.onCleared()
    }

    // Favorites need a logged in user; otherwise the login screen is requested instead
    internal suspend fun handleCategoryState(category: HomeScreenCategory) {
        // A signed-out player tapping Favorites gets a Login event with no game id, and the
        // selection stays unchanged.
        if (category is HomeScreenCategory.Favorites && !sessionUseCase.state.isActive) {
            navigationEvents.postValue(NavigationEvent.Login(true, null))
            return
        }
        selectCategoryUseCase.setSelectedCategory(category)
    }

    // Picks the category to start with: from the deep link slug, or the configured default,
    // falling back to the lobby when nothing matches or favorites need a login
    private suspend fun resolveCategoryState() {
        val category = when (val initialCategory = defaultInitialCategory) {
            InitialCategory.Lobby -> HomeScreenCategory.ForYou
            InitialCategory.Favorites -> HomeScreenCategory.Favorites
            is InitialCategory.Slug -> getCategoryItemBySlug(initialCategory.slug, true)
        }

        // Both a failed slug lookup (null) and Favorites for a signed-out player fall back to
        // ForYou. For example, a default of Favorites with no active session starts on ForYou.
        val finalCategory = category?.takeIf {
            it !is HomeScreenCategory.Favorites || sessionUseCase.state.isActive
        } ?: HomeScreenCategory.ForYou

        selectCategoryUseCase.setSelectedCategory(finalCategory)
        // This is set only after the category has been stored, so the flag means the initial
        // selection is done.
        isFinished = true
    }

    sealed interface NavigationEvent {
        data object BetGames : NavigationEvent

        data class Category(val slug: String) : NavigationEvent

        data object CategoryList : NavigationEvent

        data object Filters : NavigationEvent

        data class GameDetails(val gameId: Long) : NavigationEvent

        data class Login(val showLoginSelection: Boolean, val gameId: Long?) : NavigationEvent

        data class OpenGame(val gameId: Long) : NavigationEvent

        data class PromotionDetails(val slug: String) : NavigationEvent

        data object RacingGames : NavigationEvent

        data object Registration : NavigationEvent

        data class Search(val providerId: Long?) : NavigationEvent
    }

    fun refreshItemsForOneCategory(
        category: HomeScreenCategory,
        filters: Filters,
        gameIds: List<Long>
    ) {
        Timber.d("*CAT* Running refreshItemsForOneCategory $category")
        // The runner's previous job is cancelled before a new one is run, so a slower earlier
        // selection does not post its list after this one.
        categoryJobRunner.cancel()

        // Only Banners and Categories survive from the current list, and a single fresh Loading
        // item is appended. Older Loading items are dropped first, so at most one placeholder
        // exists. If nothing was posted yet, null is posted.
        val currentItems = categoriesLiveData.value
            ?.let { filterOutHeaderItems(it) }
            ?.asSequence()
            ?.filter { it is HomeItem.Banners || it is HomeItem.Categories }
            ?.plus(HomeItem.Loading(UUID.randomUUID().toString()))
            ?.toList()

        categoriesLiveData.postValue(currentItems)

        categoryJobRunner.runJob {
            coroutineScope {
                // The two category loads run at the same time. Only the lobby section's result
                // becomes the categories item.
                val lobbyCategories = async {
                    loadCategoriesItem(category, false, listOf(Category.DisplaySection.CASINO_LOBBY))
                }
                val headerCategories = async {
                    loadCategoriesItem(category, false, listOf(Category.DisplaySection.HEADER, Category.DisplaySection.CRASH_GAMES))
                }

                val categoriesItem = lobbyCategories.await()
                // The categories row is posted before any games load, so the selector can update
                // early.
                categoryItemLiveData.postValue(categoriesItem)
                headerCategories.join()

                // The page's banners, its game of the week and the providers, beside the games
                val bannerItem = async { loadBannerItem(category) }
                val gameOfTheWeekItem = async { loadGameOfTheWeek() }
                val providersItem = async { loadProvidersItem(false) }

                val categoryItems = async {
                    buildCategoryItems(category, filters, gameIds, categoriesItem, isLiveCasinoMode)
                }.await()
                // Banners go to their own live data, not into the item list.
                headerItemLiveData.postValue(bannerItem.await())

                // The categories must include ForYou, or first throws NoSuchElementException and
                // this run ends.
                val lobby = categoriesItem.homeScreenCategories.first { it == HomeScreenCategory.ForYou }

                // keep the header items, point the categories item at the new selection
                // and replace the old category content with the freshly loaded one (the first load has none)
                val items = categoriesLiveData.value.orEmpty().let { list ->
                    filterOutHeaderItems(list)
                        .map { item ->
                            if (item is HomeItem.Categories) {
                                // The selector is narrowed to the lobby and the chosen category.
                                // For example, choosing Slots gives [ForYou, Slots] with Slots
                                // selected.
                                item.copy(homeScreenCategories = listOf(lobby, category), selectedHomeScreenCategory = category)
                            } else {
                                item
                            }
                        }
                        .filterNot { it is HomeItem.GameOfTheWeek } + categoryItems
                }.let { ArrayList(it) }
                // This is added only after the games are in place, because it is positioned
                // relative to the first games section.
                insertBannerItem(items, gameOfTheWeekItem.await())
                // The providers row is left out of the live casino's page.
                if (!isLiveCasinoMode) {
                    insertProvidersItem(items, providersItem.await())
                }
                categoriesLiveData.postValue(items)
            }
        }
    }

    /**
     * This removes only Loading placeholders. It returns a new mutable list, so callers can edit
     * it without touching the posted value.
     */
    private fun filterOutHeaderItems(items: List<HomeItem>): ArrayList<HomeItem> =
        items.filterNotTo(ArrayList()) { it is HomeItem.Loading }

    private suspend fun buildCategoryItems(
        category: HomeScreenCategory,
        filters: Filters,
        gameIds: List<Long>,
        categories: HomeItem.Categories,
        isLiveCasinoMode: Boolean
    ): List<HomeItem> {
        // This counts the games found, but is used only in the log line.
        var gameCount = 0

        val categoryItems: List<HomeItem> = when (category) {
            HomeScreenCategory.ForYou -> {
                // the lobby shows a limited section of games for every category
                val gamesByCategory = getLobbyGamesUseCase.getGamesByCategory(15, categories)
                val sections = ArrayList<HomeItem>()
                for ((sectionCategory, sectionGames) in gamesByCategory) {
                    val gameItems = sectionGames.map { game ->
                        HomeItem.GameDetailsWithFavorites(
                            game,
                            gameIds.any { it == game.id },
                            sessionUseCase.state.isActive
                        )
                    }
                    gameCount += gameItems.size
                    // Each section gets a random id, so sections never collapse in the distinctBy
                    // at the end.
                    sections.add(HomeItem.CategoryWithGames(UUID.randomUUID().toString(), sectionCategory, gameItems))
                }
                sections
            }

            is HomeScreenCategory.Favorites -> {
                val favoriteGames = getFavoriteGamesUseCase.getFavoriteGames()
                toGameItems(
                    favoriteGames,
                    sessionUseCase.state.isActive,
                    gameIds
                )
            }

            is HomeScreenCategory.OtherCategory -> {
                val selectedCategory = category.category
                // For crash games, the banner category's games come first. distinctBy then keeps
                // that copy of any game in both lists. For example, banner [1,2] plus crash [2,3]
                // gives [1,2,3].
                val games = if (selectedCategory.type == Category.Type.CrashGames) {
                    // crash games are shown together with the games of the crash banner category
                    val bannerGames = getCategoryItemBySlug("banner-games-crash", true)
                        ?.let { (it as HomeScreenCategory.OtherCategory).category.id }
                        ?.let { getGamesByCategoryUseCase.getGamesByCategory(it, filters) }
                        ?: emptyList()
                    val crashGames = getGamesByCategoryUseCase.getGamesByCategory(selectedCategory.id, filters)
                    (bannerGames + crashGames).distinctBy { it.id }
                } else {
                    getGamesByCategoryUseCase.getGamesByCategory(selectedCategory.id, filters)
                }
                gameCount += games.size
                Timber.d("*CAT* getGamesByCategoryUseCase games are $games")
                toGameItems(
                    games,
                    sessionUseCase.state.isActive,
                    gameIds
                )
            }
        }

        Timber.d("*CAT* getGameCountAndGameRelatedItems, gameCount is $gameCount and categoryItems are $categoryItems")
        // Items that share an id keep their first occurrence only.
        return categoryItems.distinctBy { it.id }
    }

    private suspend fun loadGameOfTheWeek(): HomeItem.GameOfTheWeek {
        // The slot depends only on the mode. The first banner there becomes the game of the week.
        // With no banners it is null, and insertBannerItem then leaves it out.
        val location = if (isLiveCasinoMode) "live_casino_game_of_the_week" else "game_of_the_week"
        val id = UUID.randomUUID().toString()
        val promotions = bannerSourceUseCase.getBanners(BannerRequest(location, locale))
        return HomeItem.GameOfTheWeek(id, promotions.firstOrNull())
    }

    private suspend fun loadBannerItem(category: HomeScreenCategory): HomeItem.Banners {
        // The banner slot depends on mode and brand. Live mode uses "live_casino" for Betarabia
        // and "livedealer" for the others. Casino mode uses "casino" for Betarabia and
        // "casino_games" for the others.
        val location = if (isLiveCasinoMode) {
            when (Brand.current()) {
                Brand.Betarabia -> "live_casino"
                else -> "livedealer"
            }
        } else {
            if (Brand.current() == Brand.Betarabia) "casino" else "casino_games"
        }

        val promotions = when (category) {
            is HomeScreenCategory.ForYou -> bannerSourceUseCase.getBanners(BannerRequest(location, locale))

            is HomeScreenCategory.Favorites -> bannerSourceUseCase.getBanners(BannerRequest(location, locale))

            is HomeScreenCategory.OtherCategory -> {
                val selectedCategory = category.category
                // a category with its own banner image shows only that banner
                if (!selectedCategory.bannerUrl.isNullOrBlank()) {
                    // This single banner is built from the category's image alone, with no action.
                    // No request is made.
                    listOf(Banner("banners", selectedCategory.bannerUrl, "", "", Banner.Action.None, null, null, null))
                } else {
                    bannerSourceUseCase.getBanners(BannerRequest(location, locale))
                }
            }
        }

        // A fresh random id is given on each load.
        return HomeItem.Banners(UUID.randomUUID().toString(), promotions)
    }

    private suspend fun loadCategoriesItem(
        category: HomeScreenCategory,
        forceRemote: Boolean,
        categoryType: List<Category.DisplaySection>
    ): HomeItem.Categories {
        val homeScreenCategories = getHomeCategoriesUseCase.getCategories(
            forceRemote = forceRemote,
            isLiveCasinoMode = isLiveCasinoMode,
            categoryTypes = categoryType
        )

        Timber.d("*CAT* getInitialCategoriesItem with forceRemote $forceRemote, homeScreenCategories are $homeScreenCategories")
        // Unlike the other items, the categories item has the fixed id "categories", so it keeps
        // the same id across reloads.
        return HomeItem.Categories("categories", homeScreenCategories, category)
    }

    private suspend fun loadProvidersItem(forceRemote: Boolean): HomeItem.Providers {
        @Suppress("UNCHECKED_CAST")
        val homeScreenProviders = getHomeProvidersUseCase.loadProviders(forceRemote) as List<Provider>

        Timber.d("*CAT* getInitialProvidersItem homeScreenProviders are $homeScreenProviders")
        // The providers item also gets a random id on every load.
        return HomeItem.Providers(UUID.randomUUID().toString(), homeScreenProviders)
    }

    // the game of the week goes right after the first games section of the lobby
    private fun insertBannerItem(items: ArrayList<HomeItem>?, bannerItem: HomeItem.GameOfTheWeek) {
        // This checks the posted selected category, not the category being built. The game of the
        // week is added only on ForYou and only when a banner exists.
        if (bannerItem.banner != null && selectedCategoryState.value == HomeScreenCategory.ForYou) {
            if (items != null) {
                // With no games section, indexOfFirst returns -1, so the item goes in at position
                // 0.
                val index = items.indexOfFirst { it is HomeItem.CategoryWithGames }
                items.add(index + 1, bannerItem)
            }
        }
    }

    private fun insertProvidersItem(items: ArrayList<HomeItem>?, providersItem: HomeItem.Providers) {
        // Providers are appended at the end, and only on the ForYou page and when the list is
        // non-empty.
        if (providersItem.homeScreenProviders.isNotEmpty()
            && selectedCategoryState.value == HomeScreenCategory.ForYou
            && items != null
        ) {
            items.add(providersItem)
        }
    }

    /** A category's page by its slug (a banner's category), as the page's own tap opens it. */
    fun openCategory(slug: String) {
        // A slug with no matching category changes nothing. A match goes through the same
        // Favorites login check as a tap.
        launchFlow { getCategoryItemBySlug(slug, true)?.let { handleCategoryState(it) } }
    }

    private suspend fun getCategoryItemBySlug(slug: String, includeAll: Boolean): HomeScreenCategory? {
        val homeScreenCategories = getHomeCategoriesUseCase.getCategories(
            forceRemote = false,
            isLiveCasinoMode = isLiveCasinoMode,
            includeAll = includeAll
        )
        // The slug is turned into a category type and compared against each category's type.
        val slugType = Category.Type.fromSlug(slug)
        Timber.d("*CAT* getCategoryItemBySlug with forceRemote false, homeScreenCategories are $homeScreenCategories")

        return homeScreenCategories.firstOrNull { item ->
            val type = (item as? HomeScreenCategory.OtherCategory)?.category?.type
            when {
                // Entries that are not OtherCategory have no type, so ForYou and Favorites are
                // never returned from here.
                type == null -> false
                // custom types are matched by their slug only
                type is Category.Type.Custom -> type.slug == (slugType as? Category.Type.Custom)?.slug
                else -> type == slugType
            }
        }
    }

    /** The home page's filters chip, to the sheet it opens. */
    fun onAction(action: HomeAction) {
        // The value is assigned directly here, where the other events here are posted.
        navigationEvents.value = when (action) {
            HomeAction.Filters -> NavigationEvent.Filters
        }
    }

    /**
     * This extension on a game id turns the planner's decision into a navigation event. Each
     * outcome carries the same id.
     */
    fun Long.toNavigationEvent(): NavigationEvent {
        return when (getGameActionUseCase.resolveAction(this)) {
            is GameLaunchPlanner.Action.GameDetails -> NavigationEvent.GameDetails(this)
            is GameLaunchPlanner.Action.Login -> NavigationEvent.Login(configRepository.shouldOpenLoginSelection(), this)
            is GameLaunchPlanner.Action.OpenGame -> NavigationEvent.OpenGame(this)
        }
    }
}
