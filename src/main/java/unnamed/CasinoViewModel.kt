package unnamed

import com.pelvevan.casino.domain.model.Category
import com.pelvevan.casino.ui.screens.dashboard.home.HomeAction
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class CasinoViewModel(
    private val getHomeCategoriesUseCase: GetHomeCategoriesUseCase,
    private val getGamesByCategoryUseCase: GetGamesByCategoryUseCase,
    private val getLobbyGamesUseCase: GetLobbyGamesUseCase,
    private val selectCategoryUseCase: SelectCategoryUseCase,
    private val categoryJobRunner: SingleJobRunner,
    private val configRepository: UiConfig,
    private val getGameActionUseCase: GameLaunchPlanner,
    private val isLiveCasinoMode: Boolean,
    private val getFavoriteGamesUseCase: GetFavoriteGamesUseCase,
    private val sessionUseCase: ScreenHolder,
    private val defaultInitialCategory: InitialCategory
) : BaseViewModel() {

    private var isRefreshed: Boolean = false
    private var isFinished: Boolean = false
    private var isResumed: Boolean = false
    private var isReturningFromGame: Boolean = false

    private var job: Job? = null
    private var bottomBannerJob: Job? = null

    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    val categoriesLiveData = PostableLiveData<List<HomeItem>?>(null)
    val categoryItemLiveData = PostableLiveData<HomeItem.Categories?>(null)
    val selectedCategoryState: PostableLiveData<HomeScreenCategory> =
        PostableLiveData<HomeScreenCategory>(HomeScreenCategory.ForYou)

    val loadingState = PostableLiveData<Boolean>(true)

    private val pendingCategoryIds = mutableSetOf<Long>()

    init {
        launchSafely(this, null, null, null) {
            resolveCategoryState()
            launchSafely(this@CasinoViewModel, null, { throwable -> showErrorDialog(throwable) }, null) {
                selectCategoryUseCase.selectedCategory().collect { category ->
                    selectedCategoryState.postValue(category)
                }
            }
        }
    }

    override fun onCleared() {
        job?.cancel()
        bottomBannerJob?.cancel()
        super.onCleared()
    }

    // Favorites need a logged in user; otherwise the login screen is requested instead
    internal suspend fun handleCategoryState(category: HomeScreenCategory) {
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

        val finalCategory = category?.takeIf {
            it !is HomeScreenCategory.Favorites || sessionUseCase.state.isActive
        } ?: HomeScreenCategory.ForYou

        selectCategoryUseCase.setSelectedCategory(finalCategory)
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
        categoryJobRunner.cancel()

        val currentItems = categoriesLiveData.value
            ?.let { filterOutHeaderItems(it) }
            ?.asSequence()
            ?.filter { it is HomeItem.Banners || it is HomeItem.Categories }
            ?.plus(HomeItem.Loading(UUID.randomUUID().toString()))
            ?.toList()

        categoriesLiveData.postValue(currentItems)

        categoryJobRunner.runJob {
            coroutineScope {
                val lobbyCategories = async {
                    loadCategoriesItem(category, false, listOf(Category.DisplaySection.CASINO_LOBBY))
                }
                val headerCategories = async {
                    loadCategoriesItem(category, false, listOf(Category.DisplaySection.HEADER, Category.DisplaySection.CRASH_GAMES))
                }

                val categoriesItem = lobbyCategories.await()
                categoryItemLiveData.postValue(categoriesItem)
                headerCategories.join()

                val categoryItems = async {
                    buildCategoryItems(category, filters, gameIds, categoriesItem, isLiveCasinoMode)
                }.await()

                val lobby = categoriesItem.homeScreenCategories.first { it == HomeScreenCategory.ForYou }

                // keep the header items, point the categories item at the new selection
                // and replace the old category content with the freshly loaded one (the first load has none)
                val items = categoriesLiveData.value.orEmpty().let { list ->
                    filterOutHeaderItems(list)
                        .map { item ->
                            if (item is HomeItem.Categories) {
                                item.copy(homeScreenCategories = listOf(lobby, category), selectedHomeScreenCategory = category)
                            } else {
                                item
                            }
                        }
                        .filterNot { it is HomeItem.GameOfTheWeek } + categoryItems
                }
                categoriesLiveData.postValue(items)
            }
        }
    }

    private fun filterOutHeaderItems(items: List<HomeItem>): ArrayList<HomeItem> =
        items.filterNotTo(ArrayList()) { it is HomeItem.Loading }

    private suspend fun buildCategoryItems(
        category: HomeScreenCategory,
        filters: Filters,
        gameIds: List<Long>,
        categories: HomeItem.Categories,
        isLiveCasinoMode: Boolean
    ): List<HomeItem> {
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
        return categoryItems.distinctBy { it.id }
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
        return HomeItem.Categories("categories", homeScreenCategories, category)
    }

    private suspend fun getCategoryItemBySlug(slug: String, includeAll: Boolean): HomeScreenCategory? {
        val homeScreenCategories = getHomeCategoriesUseCase.getCategories(
            forceRemote = false,
            isLiveCasinoMode = isLiveCasinoMode,
            includeAll = includeAll
        )
        val slugType = Category.Type.fromSlug(slug)
        Timber.d("*CAT* getCategoryItemBySlug with forceRemote false, homeScreenCategories are $homeScreenCategories")

        return homeScreenCategories.firstOrNull { item ->
            val type = (item as? HomeScreenCategory.OtherCategory)?.category?.type
            when {
                type == null -> false
                // custom types are matched by their slug only
                type is Category.Type.Custom -> type.slug == (slugType as? Category.Type.Custom)?.slug
                else -> type == slugType
            }
        }
    }

    /** The home page's search button and filters chip, to the screens they open. */
    fun onAction(action: HomeAction) {
        navigationEvents.value = when (action) {
            HomeAction.Search -> NavigationEvent.Search(null)
            HomeAction.Filters -> NavigationEvent.Filters
        }
    }

    fun Long.toNavigationEvent(): NavigationEvent {
        return when (getGameActionUseCase.resolveAction(this)) {
            is GameLaunchPlanner.Action.GameDetails -> NavigationEvent.GameDetails(this)
            is GameLaunchPlanner.Action.Login -> NavigationEvent.Login(configRepository.shouldOpenLoginSelection(), this)
            is GameLaunchPlanner.Action.OpenGame -> NavigationEvent.OpenGame(this)
        }
    }
}
