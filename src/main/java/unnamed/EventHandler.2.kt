package unnamed

class EventHandler(
        private val viewModel: CasinoViewModel,
    ) : (HomeEvent) -> Unit {
        override fun invoke(event: HomeEvent) {
            // All navigation goes through this one observable value; each assignment replaces the
            // previous pending destination.
            val navigationEvents = viewModel.navigationEvents
            when (event) {
                is HomeEvent.OnFavoriteClick -> {
                    val item = event.gameDetailsWithFavorites
                    val gameId = item.details.id
                    // add returns false if the id is already in the set, so a second tap on the
                    // same game while its toggle is still running starts no second coroutine.
                    if (viewModel.pendingCategoryIds.add(gameId)) {
                        viewModel.launchFlow(
                            onProgress = viewModel::setGlobalProgressVisibility,
                            action = ToggleFavoriteCoroutine(viewModel, gameId, item),
                        )
                    }
                }

                HomeEvent.OnAllProvidersClick -> {
                    // A null provider id means "all providers", not a single one.
                    navigationEvents.value = VisibilityState.Provider(null)
                }

                is HomeEvent.OnProviderClick ->
                    navigationEvents.value = VisibilityState.Provider(event.provider.id)

                is HomeEvent.OnBannerClick -> {
                    event.banner.let { banner ->
                        when (val action = banner.action) {
                            Banner.Action.Search -> navigationEvents.value = VisibilityState.Search
                            Banner.Action.BetGames -> navigationEvents.value = VisibilityState.BetGames
                            is Banner.Action.Registration ->
                                navigationEvents.value =
                                    VisibilityState.Registration(action.value)

                            Banner.Action.RacingGames -> navigationEvents.value = VisibilityState.RacingGames
                            is Banner.Action.Category ->
                                navigationEvents.value =
                                    VisibilityState.Category2(action.categoryId)

                            is Banner.Action.Game ->
                                navigationEvents.value =
                                    viewModel.toNavigationEvent(action.gameId)

                            Banner.Action.None -> { }
                        }
                    }
                }

                is HomeEvent.OnGameClick -> {
                    navigationEvents.value =
                        viewModel.toNavigationEvent(event.gameDetails.details.id)
                }

                HomeEvent.OnCategoryDropDownClick -> {
                    // Without the enabled config flag, the dropdown click does nothing.
                    if (viewModel.configRepository.isEnabled()) {
                        navigationEvents.value =
                            VisibilityState.CategoryList
                    }
                }

                is HomeEvent.OnCategoryClick ->
                    viewModel.launchFlow(
                        action = ProcessActionCoroutine(viewModel, event.homeScreenCategory),
                    )

                is HomeEvent.OnSeeAllClick -> {
                    viewModel.launchFlow(
                        action = GameCategoryCoroutine(event.category, viewModel),
                    )
                }
            }
        }
    }
