/*
 * Turns each home-page event into work on the CasinoViewModel. Most branches write a
 * NavigationEvent into viewModel.navigationEvents. Favourite toggles, category clicks and see-all
 * clicks start coroutines through launchFlow instead. The favourite branch uses
 * viewModel.pendingCategoryIds as a guard set, and the category-list branch first checks
 * viewModel.configRepository.
 */
package unnamed

/**
 * The casino home page's handler of its [HomeEvent]s (HomeScreen hands it each one): the
 * favourite toggle, the providers, the banners' actions, a game's tap, the categories and "see all".
 */
class HomeEventHandler(
        private val viewModel: CasinoViewModel,
    ) : (HomeEvent) -> Unit {
        override fun invoke(event: HomeEvent) {
            val navigationEvents = viewModel.navigationEvents
            when (event) {
                is HomeEvent.OnFavoriteClick -> {
                    val item = event.gameDetailsWithFavorites
                    val gameId = item.details.id
                    // add returns false when the game id is already in the set, so repeated taps
                    // start no second toggle while that id remains pending.
                    if (viewModel.pendingCategoryIds.add(gameId)) {
                        // onLoading ties this toggle to the global progress indicator.
                        viewModel.launchFlow(
                            onLoading = viewModel::setGlobalProgressVisibility,
                            block = ToggleFavoriteCoroutine(viewModel, gameId, item),
                        )
                    }
                }

                HomeEvent.OnAllProvidersClick -> {
                    // Search(null) opens search with no provider chosen. The provider branch below
                    // passes the provider's id instead, while the search button and Search banners
                    // also use Search(null).
                    navigationEvents.value = CasinoViewModel.NavigationEvent.Search(null)
                }

                is HomeEvent.OnProviderClick ->
                    navigationEvents.value = CasinoViewModel.NavigationEvent.Search(event.provider.id)

                is HomeEvent.OnBannerClick -> {
                    // Most banner actions map one-to-one to a navigation event. Category carries
                    // its slug, and Id goes through the view model's toNavigationEvent extension,
                    // the same conversion a game tap uses.
                    event.banner.let { banner ->
                        when (val action = banner.action) {
                            Banner.Action.Search -> navigationEvents.value = CasinoViewModel.NavigationEvent.Search(null)
                            Banner.Action.BetGames -> navigationEvents.value = CasinoViewModel.NavigationEvent.BetGames
                            is Banner.Action.Registration ->
                                navigationEvents.value =
                                    CasinoViewModel.NavigationEvent.Registration

                            Banner.Action.RacingGames -> navigationEvents.value = CasinoViewModel.NavigationEvent.RacingGames
                            is Banner.Action.Category ->
                                navigationEvents.value =
                                    CasinoViewModel.NavigationEvent.Category(action.slug)

                            is Banner.Action.Id ->
                                navigationEvents.value =
                                    with(viewModel) { action.id.toNavigationEvent() }

                            // None leaves the navigation value unchanged.
                            Banner.Action.None -> { }

                            // The lobby's kinds of banner: this page opens none of them.
                            is Banner.Action.Url, Banner.Action.Page, Banner.Action.Section, Banner.Action.Screen -> { }
                        }
                    }
                }

                is HomeEvent.OnGameClick -> {
                    navigationEvents.value =
                        with(viewModel) { event.gameDetails.details.id.toNavigationEvent() }
                }

                HomeEvent.OnSearchButtonClick ->
                    navigationEvents.value = CasinoViewModel.NavigationEvent.Search(null)

                HomeEvent.OnCategoryDropDownClick -> {
                    // When this config check is off, the tap does nothing at all.
                    if (viewModel.configRepository.isEnabled()) {
                        navigationEvents.value =
                            CasinoViewModel.NavigationEvent.CategoryList
                    }
                }

                is HomeEvent.OnCategoryClick ->
                    viewModel.launchFlow(
                        block = syncSuspendLambda(viewModel, event.homeScreenCategory),
                    )

                is HomeEvent.OnSeeAllClick -> {
                    // Like the category click above, see-all passes no onLoading callback, unlike
                    // the favourite toggle.
                    viewModel.launchFlow(
                        block = CategorySelectionCoroutine(event.category, viewModel),
                    )
                }
            }
        }
    }
