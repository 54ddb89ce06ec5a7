/*
 * Models home-screen list rows as a closed set of variants, each with a string id and the data its
 * row shows. Two-game and three-game grids share the GamesSection marker, so code can handle both
 * alike. Each game entry pairs its review with favorite flags.
 */
package unnamed

import com.pelvevan.casino.domain.model.Category

sealed class HomeItem() {
    abstract val id: String

    /**
     * Empty marker that TwoGames and ThreeGames implement.
     */
    sealed interface GamesSection {
    }
    data class TwoGames(
        override val id: String,
        val gamesDetails: List<GameDetailsWithFavorites>
    ) : HomeItem(), GamesSection

    data class ThreeGames(
        override val id: String,
        val gamesDetails: List<GameDetailsWithFavorites>
    ) : HomeItem(), GamesSection

    /**
     * Not a HomeItem subtype and has no id; it is the element type of the game lists.
     */
    data class GameDetailsWithFavorites(
        val details: CasinoItemReview,
        val isFavorite: Boolean,
        val showFavorites: Boolean
    )

    data class Providers(
        override val id: String,
        val homeScreenProviders: List<Provider>
    ) : HomeItem()

    /**
     * banner is nullable, so this row can exist with no banner.
     */
    data class GameOfTheWeek(
        override val id: String,
        val banner: Banner?
    ) : HomeItem()

    data class Categories(
        override val id: String,
        val homeScreenCategories: List<HomeScreenCategory>,
        val selectedHomeScreenCategory: HomeScreenCategory
    ) : HomeItem()

    data class CategoryWithGames(
        override val id: String,
        val category: Category,
        val gamesDetails: List<GameDetailsWithFavorites>
    ) : HomeItem()

    data class Banners(
        override val id: String,
        val banners: List<Banner>,
    ) : HomeItem()

    data class Loading(
        override val id: String,
    ) : HomeItem()
}
