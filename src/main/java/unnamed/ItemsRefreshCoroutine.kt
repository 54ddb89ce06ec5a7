package unnamed

import java.util.UUID
import timber.log.Timber

class ItemsRefreshCoroutine(private val viewModel: CasinoViewModel) :
    suspend (ListItemsTrigger) -> Unit {
    override suspend fun invoke(p0: ListItemsTrigger) {
        val p0trigger = p0
        val categoriesLiveData = viewModel.categoriesLiveData
        val loadingState = viewModel.loadingState5
        val authStatus = p0trigger.authStatus
        val selectedHomeScreenCategory = p0trigger.selectedHomeScreenCategory
        val filtersModel = p0trigger.filters
        viewModel.selectedCategoryState.value = selectedHomeScreenCategory ?: HomeScreenCategory.Default

        // A change of authorization since the last trigger forces a full refresh.
        if (viewModel.isLiveCasino != (p0trigger.authStatus is AuthState.Authorized)) {
            viewModel.isRefreshing = true
        }
        if (p0trigger.authStatus is AuthState.Authorized) {
            // Tracker state is reset only when an authorized user arrives with a refresh pending.
            if (viewModel.isRefreshing) {
                viewModel.analyticsTracker.tracker.reset()
            }
            viewModel.isLiveCasino = true
        } else {
            viewModel.isLiveCasino = false
        }

        val topGames = viewModel.favoritesRepository.source.load()

        // Without authorization this category falls back to the default one
        val currentCategory = selectedHomeScreenCategory ?: HomeScreenCategory.Default
        // Favourites needs authorization; reselecting Default issues a new trigger, so this pass
        // stops here.
        if (currentCategory is HomeScreenCategory.Favourites && p0trigger.authStatus !is AuthState.Authorized) {
            viewModel.categorySelector.store.select(HomeScreenCategory.Default)
            return
        }

        val promotionsFlow = viewModel.promotionsRepository.observe()
        val promotionState = FlowUtils.firstOrNull(promotionsFlow)

        // A matching promotion state skips the category refresh
        if (promotionState != null && PromotionChecks.isActive(promotionState)) {

            // An active promotion loads favourites only and skips the whole category refresh,
            // including auth navigation below.
            ViewModelFlowHelpers.launchFlowWithDefaults(
                viewModel,
                { loadingState.setValue(it) }
            ) {
                viewModel.loadFavoritesTask(topGames)
            }
            return
        }

        // An incremental update needs existing categories and no pending refresh; otherwise
        // everything is reloaded.
        if (categoriesLiveData.value != null && !viewModel.isRefreshing) {
            when (selectedHomeScreenCategory) {
                is HomeScreenCategory.Games, is HomeScreenCategory.Favourites -> {
                    viewModel.refreshItemsForOneCategory(
                        selectedHomeScreenCategory,
                        filtersModel,
                        topGames
                    )
                }
                HomeScreenCategory.Default -> {
                    Timber.d("*CAT* Running refreshItems")
                    // Cancels any refresh still running before starting a new one.
                    viewModel.refreshUseCase.clear()
                    // Drops header and excluded items and appends one Loading placeholder with a
                    // random id so it is unique in the list.
                    categoriesLiveData.value = categoriesLiveData.value?.let { list ->
                        CasinoViewModel.filterOutHeaderItems(list)
                            .asSequence()
                            .filterNot(SharedExclusionFilter(1))
                            .filterNot(CategoryExclusionFilter())
                            .filterNot(SectionExclusionFilter(0))
                            .plus(HomeItem.Loading(UUID.randomUUID().toString()))
                            .toList()
                    }

                    Coroutines.launchTask(
                        viewModel.refreshUseCase,
                        null,
                        null,
                        null,
                        null,
                        null,
                        {
                            viewModel.refreshItemsTask(selectedHomeScreenCategory, filtersModel, topGames)
                        }
                    )

                }
                // A null category with existing data does nothing.
                null -> {}
                else -> {
                    IllegalStateReporter.reportUnexpected()
                }
            }

        } else {
            val targetCategory = selectedHomeScreenCategory ?: HomeScreenCategory.Default
            ViewModelFlowHelpers.launchFlowWithDefaults(
                viewModel,
                { loadingState.setValue(it) }
            ) {
                viewModel.loadGamesTask(targetCategory, filtersModel, topGames)
            }
            // The pending refresh is cleared once a full load has been launched.
            viewModel.isRefreshing = false
        }

        if (p0trigger.authStatus is AuthState.Authorized) {
            val authStatus2 = authStatus as AuthState.Authorized
            val destination = authStatus2.authDestination
            // The destination is consumed before navigating so it fires once per authorization.
            authStatus2.authDestination = AuthDestination.None
            if (destination is AuthDestination.Game) {
                viewModel.navigationEvents.value =
                    CasinoViewModel.NavigationEvent.OpenGame(gameForUrl = destination.gameForUrl)
            }
        }
    }
}
