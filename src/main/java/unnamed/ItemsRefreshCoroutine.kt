package unnamed

import kotlinx.coroutines.flow.first

/**
 * The casino home page's handling of its trigger ([CasinoViewModel] collects it): each trigger
 * reloads the page's items ([CasinoViewModel.refreshItemsForOneCategory] loads the whole page), so
 * the cards' favourites follow a sign-in or sign-out, and the game the player chose before signing
 * in opens once, as a tap on it does now.
 */
class ItemsRefreshCoroutine(private val viewModel: CasinoViewModel) :
    suspend (ListItemsTrigger) -> Unit {
    override suspend fun invoke(trigger: ListItemsTrigger) {
        val categoriesLiveData = viewModel.categoriesLiveData
        val loadingState = viewModel.loadingState
        val authStatus = trigger.authStatus
        val selectedHomeScreenCategory = trigger.selectedHomeScreenCategory
        val filtersModel = trigger.filters
        viewModel.selectedCategoryState.value = selectedHomeScreenCategory ?: HomeScreenCategory.ForYou

        // A change of authorization since the last trigger forces a full refresh.
        if (viewModel.wasAuthorized != (trigger.authStatus is AuthState.Authorized)) {
            viewModel.needsFullReload = true
        }
        if (trigger.authStatus is AuthState.Authorized) {
            viewModel.wasAuthorized = true
        } else {
            viewModel.wasAuthorized = false
        }

        val topGames = viewModel.favoriteIds.first()

        // Without authorization this category falls back to the default one
        val currentCategory = selectedHomeScreenCategory ?: HomeScreenCategory.ForYou
        // Favourites needs authorization; reselecting the lobby issues a new trigger, so this pass
        // stops here.
        if (currentCategory is HomeScreenCategory.Favorites && trigger.authStatus !is AuthState.Authorized) {
            viewModel.handleCategoryState(HomeScreenCategory.ForYou)
            return
        }

        // An incremental update needs existing categories and no pending refresh; otherwise
        // everything is reloaded.
        if (categoriesLiveData.value != null && !viewModel.needsFullReload) {
            when (selectedHomeScreenCategory) {
                // This version's one load serves the lobby too: it cancels the running one, keeps the
                // banners and categories with a Loading placeholder, and loads the rest.
                is HomeScreenCategory.OtherCategory, is HomeScreenCategory.Favorites, HomeScreenCategory.ForYou -> {
                    viewModel.refreshItemsForOneCategory(
                        selectedHomeScreenCategory,
                        filtersModel,
                        topGames
                    )
                }
                // A null category with existing data does nothing.
                null -> {}
            }
        } else {
            val targetCategory = selectedHomeScreenCategory ?: HomeScreenCategory.ForYou
            ViewModelFlowHelpers.launchFlowWithDefaults(
                viewModel,
                { loadingState.setValue(it) }
            ) {
                viewModel.refreshItemsForOneCategory(targetCategory, filtersModel, topGames)
            }
            // The pending refresh is cleared once a full load has been launched.
            viewModel.needsFullReload = false
        }

        if (trigger.authStatus is AuthState.Authorized) {
            val authorized = authStatus as AuthState.Authorized
            val destination = authorized.authDestination
            // The destination is consumed before navigating so it fires once per authorization.
            authorized.authDestination = AuthDestination.None
            if (destination is AuthDestination.Game) {
                // The game opens as a signed-in player's tap opens it: its details, whose Play runs
                // the lobby's checks before the game.
                viewModel.navigationEvents.value = with(viewModel) { destination.gameForUrl.toNavigationEvent() }
            }
        }
    }
}
