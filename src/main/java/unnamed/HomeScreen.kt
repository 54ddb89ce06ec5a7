package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import org.koin.mp.KoinPlatform
import com.pelvevan.casino.ui.screens.dashboard.home.HomeAction

/** What the casino home page's host ([HomeFragment]) hands its content; the content calls none of it yet. */
interface ViewStateListener

/**
 * The casino home page, written from [HomeFragment]'s call: the categories of
 * [CasinoViewModel.categoryItemLiveData] (a tap selects one, [CasinoViewModel.handleCategoryState]),
 * and the items of the selected category ([CasinoViewModel.refreshItemsForOneCategory] loads them):
 * the lobby's sections of games or a category's rows. A game's tap goes to the view model's
 * navigation as [CasinoViewModel.toNavigationEvent] decides.
 */
@Composable
fun HomeScreen(viewModel: CasinoViewModel, navigation: CasinoNavigation, callbacks: ViewStateListener) {
    val selected by viewModel.selectedCategoryState.observeAsState()
    val categories by viewModel.categoryItemLiveData.observeAsState()
    val items by viewModel.categoriesLiveData.observeAsState()
    val scope = rememberCoroutineScope()
    // The games filters in force (the filters sheet sets them) narrow a category's games.
    val filters by remember { KoinPlatform.getKoin().get<NavigationSource>().observeFilters() }.collectAsState()
    LaunchedEffect(selected, filters) {
        selected?.let { viewModel.refreshItemsForOneCategory(it, filters, emptyList()) }
    }
    val openGame = { game: HomeItem.GameDetailsWithFavorites ->
        viewModel.navigationEvents.value = with(viewModel) { game.details.id.toNavigationEvent() }
    }
    Column(Modifier.fillMaxSize()) {
        // The search button and the filters chip (HomeAction), to the view model's navigation.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(8.dp)) {
            Text(stringResource(R.string.search_05cd), Modifier.clickable { viewModel.onAction(HomeAction.Search) }.padding(8.dp))
            Text(stringResource(R.string.casino_home_filters), Modifier.clickable { viewModel.onAction(HomeAction.Filters) }.padding(8.dp))
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(8.dp)) {
            items(categories?.homeScreenCategories.orEmpty()) { category ->
                val name = when (category) {
                    HomeScreenCategory.ForYou -> stringResource(R.string.casino_home_for_you)
                    HomeScreenCategory.Favorites -> stringResource(R.string.casino_home_favourites)
                    is HomeScreenCategory.OtherCategory -> category.category.name
                }
                Text(name, Modifier.clickable { scope.launch { viewModel.handleCategoryState(category) } }.padding(8.dp))
            }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(items.orEmpty(), key = { it.id }) { item ->
                when (item) {
                    is HomeItem.CategoryWithGames -> Column(Modifier.padding(8.dp)) {
                        Text(item.category.name)
                        GameRow(item.gamesDetails, openGame)
                    }
                    is HomeItem.ThreeGames -> GameRow(item.gamesDetails, openGame)
                    is HomeItem.TwoGames -> GameRow(item.gamesDetails, openGame)
                    is HomeItem.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
                    else -> Unit
                }
            }
        }
    }
}

@Composable
private fun GameRow(games: List<HomeItem.GameDetailsWithFavorites>, onClick: (HomeItem.GameDetailsWithFavorites) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(8.dp)) {
        games.forEach { game -> Text(game.details.name, Modifier.clickable { onClick(game) }.padding(8.dp)) }
    }
}
