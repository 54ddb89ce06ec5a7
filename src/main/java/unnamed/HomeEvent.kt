/*
 * Lists the home screen's user actions: search, banner, provider, all-providers, category,
 * category dropdown, favorite, game and see-all taps. Each variant carries only the item that was
 * tapped.
 */
package unnamed

import com.pelvevan.casino.domain.model.Category

sealed interface HomeEvent {

    data object OnSearchButtonClick : HomeEvent

    data class OnBannerClick(val banner: Banner) : HomeEvent

    data class OnProviderClick(val provider: Provider) : HomeEvent

    /** The providers row's way to every provider. */
    data object OnAllProvidersClick : HomeEvent

    data class OnCategoryClick(val homeScreenCategory: HomeScreenCategory) : HomeEvent

    data object OnCategoryDropDownClick : HomeEvent

    /**
     * Shares its payload type with OnGameClick, so only the variant tells a favorite toggle from
     * opening the game.
     */
    data class OnFavoriteClick(val gameDetailsWithFavorites: HomeItem.GameDetailsWithFavorites) : HomeEvent

    data class OnGameClick(val gameDetails: HomeItem.GameDetailsWithFavorites) : HomeEvent

    /**
     * Uses the domain Category, unlike OnCategoryClick's HomeScreenCategory.
     */
    data class OnSeeAllClick(val category: Category) : HomeEvent

}
