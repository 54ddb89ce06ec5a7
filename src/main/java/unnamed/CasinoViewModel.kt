package unnamed

import android.net.Uri
import com.pelvevan.casino.domain.model.Category
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class CasinoViewModel(
    private val getPromotionsUseCase: GetPromotionsUseCase,
    private val getHomeCategoriesUseCase: GetHomeCategoriesUseCase,
    private val getGamesByCategoryUseCase: GetGamesByCategoryUseCase,
    private val getLobbyGamesUseCase: GetLobbyGamesUseCase,
    private val selectCategoryUseCase: SelectCategoryUseCase,
    private val gameListUseCase: GameListUseCase,
    private val categoryJobRunner: SingleJobRunner,
    private val providerRepository: ProviderRepository,
    private val bannerSourceUseCase: BannerSourceUseCase,
    private val configRepository: ConfigRepository,
    private val getGameActionUseCase: GetGameActionUseCase,
    private val getHomeProvidersUseCase: GetHomeProvidersUseCase,
    private val isLiveCasinoMode: Boolean,
    private val getFavoriteGamesUseCase: GetFavoriteGamesUseCase,
    private val headerBannerUseCase: HeaderBannerUseCase,
    private val crashGamesUseCase: CrashGamesUseCase,
    private val lobbyCategoriesUseCase: LobbyCategoriesUseCase,
    private val sessionUseCase: SessionUseCase,
    private val searchGameUseCase: SearchGameUseCase,
    private val featureFlagRepository: FeatureFlagRepository,
    private val casinoConfigUseCase: CasinoConfigUseCase,
    private val defaultInitialCategory: InitialCategory,
    private val deepLinkUrl: String,
    private val getCategoryPathsUseCase: GetCategoryPathsUseCase,
    private val filterRepository: FilterRepository,
    private val vatSettingsUseCase: VatSettingsUseCase,
    private val depositLimitsRepository: DepositLimitsRepository,
    private val getLanguageUseCase: GetLanguageUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val getLiveTableInfoUseCase: GetLiveTableInfoUseCase,
    private val getLiveLobbyIdUseCase: GetLiveLobbyIdUseCase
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
    val headerItemLiveData = PostableLiveData<HomeItem.Banners?>(null)
    val selectedCategoryState: PostableLiveData<HomeScreenCategory> =
        PostableLiveData<HomeScreenCategory>(HomeScreenCategory.Lobby)

    val loadingState = PostableLiveData<Boolean>(true)

    private var locale: String = "en"

    private val pendingCategoryIds = mutableSetOf<Long>()

    init {
        launchSafely {
            collectSafely(getLanguageUseCase.repository.languageFlow(), onError = ::showErrorDialog) { language ->
                locale = language
            }
            resolveCategoryState()
            launchSafely(onError = { throwable -> showErrorDialog(throwable) }) {
                selectCategoryUseCase.repository.selectedCategory().collect { category ->
                    selectedCategoryState.j(category)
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
        if (category is HomeScreenCategory.Favorites && !sessionUseCase.repository.isLoggedIn()) {
            navigationEvents.j(NavigationEvent.Login(true, null))
            return
        }
        selectCategoryUseCase.repository.setSelectedCategory(category)
    }

    // Picks the category to start with: from the deep link slug, or the configured default,
    // falling back to the lobby when nothing matches or favorites need a login
    private suspend fun resolveCategoryState() {
        val category = when (val initialCategory = resolveSlugFromUrl()) {
            InitialCategory.Lobby -> HomeScreenCategory.Lobby
            InitialCategory.Favorites -> HomeScreenCategory.Favorites
            is InitialCategory.Slug -> getCategoryItemBySlug(initialCategory.slug, true)
        }

        val finalCategory = category?.takeIf {
            it !is HomeScreenCategory.Favorites || sessionUseCase.repository.isLoggedIn()
        } ?: HomeScreenCategory.Lobby

        selectCategoryUseCase.repository.setSelectedCategory(finalCategory)
        isFinished = true
    }

    private suspend fun resolveSlugFromUrl(): InitialCategory {
        val url = deepLinkUrl
        if (url.isEmpty()) return defaultInitialCategory

        val categoryPaths = getCategoryPathsUseCase.getCategoryPaths(isLiveCasinoMode)
        val path = Uri.parse(url).path ?: ""
        val slug = path.findMatchingPrefix(categoryPaths)?.removeSuffix("/") ?: ""

        if (slug.isNotEmpty()) {
            return InitialCategory.Slug(slug)
        }

        return InitialCategory.Lobby
    }

    private fun String.findMatchingPrefix(otherCandidates: List<String>): String? {
        return otherCandidates.firstOrNull { this.startsWith(it) }
            ?.let { this.substringAfter(it) }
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
        filters: GameFilters,
        gameIds: List<Long>
    ) {
        Timber.d("*CAT* Running refreshItemsForOneCategory $category")
        categoryJobRunner.cancel()

        val currentItems = categoriesLiveData.d()
            ?.let { filterOutHeaderItems(it) }
            ?.asSequence()
            ?.filter { it is HomeItem.Banners || it is HomeItem.Categories }
            ?.plus(HomeItem.Loading(UUID.randomUUID().toString()))
            ?.toList()

        categoriesLiveData.j(currentItems)

        categoryJobRunner.runJob {
            coroutineScope {
                val lobbyCategories = async {
                    loadCategoriesItem(category, false, listOf(Category.Placement.CASINO_LOBBY))
                }
                val headerCategories = async {
                    loadCategoriesItem(category, false, listOf(Category.Placement.HEADER, Category.Placement.CRASH_GAMES))
                }

                val categoriesItem = lobbyCategories.await()
                categoryItemLiveData.j(categoriesItem)
                headerCategories.join()

                val categoryItems = async {
                    buildCategoryItems(category, filters, gameIds, categoriesItem, isLiveCasinoMode)
                }.await()

                val lobby = categoriesItem.categories.first { it == HomeScreenCategory.Lobby }

                // keep the header items, point the categories item at the new selection
                // and replace the old category content with the freshly loaded one
                val items = categoriesLiveData.d()?.let { list ->
                    filterOutHeaderItems(list)
                        .map { item ->
                            if (item is HomeItem.Categories) {
                                item.copy(categories = listOf(lobby, category), category = category)
                            } else {
                                item
                            }
                        }
                        .filterNot { it is HomeItem.GameOfTheWeek } + categoryItems
                }
                categoriesLiveData.j(items)
            }
        }
    }

    private fun filterOutHeaderItems(items: List<HomeItem>): ArrayList<HomeItem> =
        items.filterNotTo(ArrayList()) { (it is HomeItem.Placeholder) || (it is HomeItem.Loading) }

    private suspend fun buildCategoryItems(
        category: HomeScreenCategory,
        filters: GameFilters,
        gameIds: List<Long>,
        categories: HomeItem.Categories,
        isLiveCasinoMode: Boolean
    ): List<HomeItem> {
        val liveTableInfo = if (isLiveCasinoMode && configRepository.isLiveTableInfoEnabled()) {
            val lobbyId = getLiveLobbyIdUseCase.getLobbyId()
            getLiveTableInfoUseCase.repository.getLiveTableInfo(lobbyId)
        } else {
            null
        }

        var gameCount = 0

        val categoryItems: List<HomeItem> = when (category) {
            HomeScreenCategory.Lobby -> {
                // the lobby shows a limited section of games for every category
                val gamesByCategory = getLobbyGamesUseCase.getGamesByCategory(15, categories)
                val sections = ArrayList<HomeItem>()
                for ((sectionCategory, sectionGames) in gamesByCategory) {
                    val gameItems = applyLiveTableInfo(sectionGames, liveTableInfo).map { game ->
                        HomeItem.GameItem(
                            game,
                            gameIds.any { it == game.id },
                            sessionUseCase.repository.isLoggedIn()
                        )
                    }
                    gameCount += gameItems.size
                    sections.add(HomeItem.GamesSection(UUID.randomUUID().toString(), sectionCategory, gameItems))
                }
                sections
            }

            is HomeScreenCategory.Favorites -> {
                val favoriteGames = getFavoriteGamesUseCase.getFavoriteGames()
                toGameItems(
                    applyLiveTableInfo(favoriteGames, liveTableInfo),
                    sessionUseCase.repository.isLoggedIn(),
                    gameIds
                )
            }

            is HomeScreenCategory.Categories -> {
                val selectedCategory = category.category
                val games = if (selectedCategory.type == Category.Type.CrashGames) {
                    // crash games are shown together with the games of the crash banner category
                    val bannerGames = getCategoryItemBySlug("banner-games-crash", true)
                        ?.let { (it as HomeScreenCategory.Categories).category.id }
                        ?.let { getGamesByCategoryUseCase.repository.getGamesByCategory(it, filters) }
                        ?: emptyList()
                    val crashGames = getGamesByCategoryUseCase.repository.getGamesByCategory(selectedCategory.id, filters)
                    (bannerGames + crashGames).distinctBy { it.id }
                } else {
                    getGamesByCategoryUseCase.repository.getGamesByCategory(selectedCategory.id, filters)
                }
                gameCount += games.size
                Timber.d("*CAT* getGamesByCategoryUseCase games are $games")
                toGameItems(
                    applyLiveTableInfo(games, liveTableInfo),
                    sessionUseCase.repository.isLoggedIn(),
                    gameIds
                )
            }
        }

        Timber.d("*CAT* getGameCountAndGameRelatedItems, gameCount is $gameCount and categoryItems are $categoryItems")
        return categoryItems.distinctBy { it.id }
    }

    private suspend fun loadGameOfTheWeek(): HomeItem.GameOfTheWeek {
        val location = if (isLiveCasinoMode) "live_casino_game_of_the_week" else "game_of_the_week"
        val id = UUID.randomUUID().toString()
        val promotions = getPromotionsUseCase.getPromotions(location, locale)
        return HomeItem.GameOfTheWeek(id, promotions.firstOrNull())
    }

    private suspend fun loadBannerItem(category: HomeScreenCategory): HomeItem.Banners {
        val location = if (isLiveCasinoMode) {
            when (Brand.current()) {
                Brand.Betarabia -> "live_casino"
                else -> "livedealer"
            }
        } else {
            if (Brand.current() == Brand.Betarabia) "casino" else "casino_games"
        }

        val promotions = when (category) {
            is HomeScreenCategory.Lobby -> getPromotionsUseCase.getPromotions(location, locale)

            is HomeScreenCategory.Favorites -> getPromotionsUseCase.getPromotions(location, locale)

            is HomeScreenCategory.Categories -> {
                val selectedCategory = category.category
                // a category with its own banner image shows only that banner
                if (!selectedCategory.bannerUrl.isNullOrBlank()) {
                    listOf(Promotion("banners", selectedCategory.bannerUrl, "", "", Promotion.Action.None))
                } else {
                    getPromotionsUseCase.getPromotions(location, locale)
                }
            }
        }

        return HomeItem.Banners(UUID.randomUUID().toString(), promotions)
    }

    private suspend fun loadCategoriesItem(
        category: HomeScreenCategory,
        forceRemote: Boolean,
        categoryType: List<Category.Placement>
    ): HomeItem.Categories {
        val homeScreenCategories = getHomeCategoriesUseCase.getCategories(
            forceRemote = forceRemote,
            isLiveCasinoMode = isLiveCasinoMode,
            categoryTypes = categoryType
        )

        Timber.d("*CAT* getInitialCategoriesItem with forceRemote $forceRemote, homeScreenCategories are $homeScreenCategories")
        return HomeItem.Categories("categories", homeScreenCategories, category)
    }

    private suspend fun loadProvidersItem(forceRemote: Boolean): HomeItem.Providers {
        val homeScreenProviders = if (forceRemote) {
            getHomeProvidersUseCase.repository.getProviders(true)
        } else {
            getHomeProvidersUseCase.repository.getHomeProviders(isLiveCasinoMode)
        }

        Timber.d("*CAT* getInitialProvidersItem homeScreenProviders are $homeScreenProviders")
        return HomeItem.Providers(UUID.randomUUID().toString(), homeScreenProviders)
    }

    // the game of the week goes right after the first games section of the lobby
    private fun insertBannerItem(items: ArrayList<HomeItem>?, bannerItem: HomeItem.GameOfTheWeek) {
        if (bannerItem.promotion != null && selectedCategoryState.d() == HomeScreenCategory.Lobby) {
            if (items != null) {
                val index = items.indexOfFirst { it is HomeItem.GamesSection }
                items.add(index + 1, bannerItem)
            }
        }
    }

    private fun insertProvidersItem(items: ArrayList<HomeItem>?, providersItem: HomeItem.Providers) {
        if (providersItem.homeScreenProviders.isNotEmpty()
            && selectedCategoryState.d() == HomeScreenCategory.Lobby
            && items != null
        ) {
            items.add(providersItem)
        }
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
            val type = (item as? HomeScreenCategory.Categories)?.category?.type
            when {
                type == null -> false
                // custom types are matched by their slug only
                type is Category.Type.Custom -> type.slug == (slugType as? Category.Type.Custom)?.slug
                else -> type == slugType
            }
        }
    }

    fun Long.toNavigationEvent(): NavigationEvent {
        return when (getGameActionUseCase.getAction(this)) {
            is GetGameActionUseCase.Action.ShowDetails -> NavigationEvent.GameDetails(this)
            is GetGameActionUseCase.Action.RequireLogin -> NavigationEvent.Login(configRepository.isLoginSelectionEnabled(), this)
            is GetGameActionUseCase.Action.OpenGame -> NavigationEvent.OpenGame(this)
        }
    }
}
