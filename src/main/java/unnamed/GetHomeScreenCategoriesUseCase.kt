/*
 * Builds the ordered home-screen tab list: ForYou first, then possibly Favorites, then each
 * matching category that has games. Categories and the lobby layout are both read with skipCache,
 * the layout's casino or liveCasino list drives the sort order, and game counts are requested one
 * category at a time.
 */
package unnamed

import com.pelvevan.casino.domain.model.Category
import com.pelvevan.domain.models.content.CasinoLobbyLayout
import timber.log.Timber

class GetHomeScreenCategoriesUseCase(
    private val categoriesRepository: CategoryDataSource,
    private val gameCountSource: AnchorBounds,
    private val featureToggles: ScreenHolder,
    private val lobbyLayoutRepository: LocaleRepository,
    authRepository: AuthRepository,
    private val config: UiConfig
) {

    /**
     * With fetchAllCategories true, any display section is accepted, but a category whose
     * displaySections is null or empty is still dropped; enabled must be exactly true, so null
     * counts as disabled.
     */
    suspend operator fun invoke(
        skipCache: Boolean,
        isLiveCasino: Boolean,
        filterBySection: List<Category.DisplaySection> = listOf(Category.DisplaySection.CASINO_LOBBY),
        fetchAllCategories: Boolean = false
    ): List<HomeScreenCategory> {
        // Categories for casino or live casino, filtered by display section
        // and sorted by the order of the casino lobby layout
        val categories = categoriesRepository(skipCache)
        val casinoLobbyLayout: CasinoLobbyLayout? = lobbyLayoutRepository.getCasinoLobbyLayout(skipCache)
        // A null layout, or a null list for the chosen kind, leaves an empty order list for the
        // comparator.
        val liveCasinoGames = if (isLiveCasino) {
            casinoLobbyLayout?.liveCasino
        } else {
            casinoLobbyLayout?.casino
        } ?: emptyList()

        // Select only categories of the requested kind (live casino or casino) shown in the requested sections
        val filteredByStartingSection = categories.filter { category ->
            isLiveCasino == category.isLive
                    && category.displaySections?.any { fetchAllCategories || filterBySection.map { it.key }
                .contains(it.key) } == true
        }
        // Keep only enabled categories, sorted by the lobby layout order
        val sorted =
            filteredByStartingSection.filter { it.enabled == true }.sortedWith(LobbyOrderComparator(liveCasinoGames))

        val homeScreenCategories = sorted.mapNotNull { d ->
            val gamesCount = gameCountSource.getGamesCount(d.id)
            // Categories reporting zero or fewer games are dropped; getGamesCount is called once
            // per sorted category, in sorted order.
            if (gamesCount > 0) {
                Timber.d("*CAT* GetHomeScreenCategoryUseCase category ${d.name} has $gamesCount games")
                HomeScreenCategory.OtherCategory(d)
            } else {
                null
            }
        }

        // Category tabs always follow the optional Favorites entry.
        return listOf<HomeScreenCategory>(HomeScreenCategory.ForYou) +
                when (featureToggles.delegate.isEnabled()) {
                    true -> {
                        // With the toggle on, a value of 0 or 1 from
                        // BiometricStatusMapper.ordinalOf(Brand.current) adds Favorites, 2 adds
                        // nothing, and any other value throws NoWhenBranchMatchedException.
                        when (BiometricStatusMapper.ordinalOf(Brand.current)) {
                            0, 1 -> listOf<HomeScreenCategory>(HomeScreenCategory.Favorites)
                            2 -> emptyList<HomeScreenCategory>()
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    false -> {
                        emptyList<HomeScreenCategory>()
                    }
                }
                .plus(homeScreenCategories)
    }
}
