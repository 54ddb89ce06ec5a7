package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.remember
import com.pelvevan.casino.ui.screens.dashboard.home.HomeAction

/** What the casino home page's host ([HomeFragment]) hands its content; the content calls none of it yet. */
interface ViewStateListener

/** The casino home page, as [HomeFragment] calls it: the page's content in the brand's theme. */
@Composable
fun HomeScreen(viewModel: CasinoViewModel, navigation: CasinoNavigation, callbacks: ViewStateListener) {
    ScreenContent(viewModel)
}

/**
 * The casino home page's body, written from the view model's state: the search button and the
 * filters chip above [FilterRow], which draws the lobby's banners, the categories and the items of
 * the selected category (the view model's [ItemsRefreshCoroutine] loads them, again when the
 * sign-in, the filters or the player's favourites change) through [HomeListItem]. Each [HomeEvent]
 * goes to [HomeEventHandler].
 */
@Composable
fun ScreenBody(viewModel: CasinoViewModel) {
    val selected by viewModel.selectedCategoryState.observeAsState()
    val categories by viewModel.categoryItemLiveData.observeAsState()
    val items by viewModel.categoriesLiveData.observeAsState()
    val banners by viewModel.headerItemLiveData.observeAsState()
    val onAction = remember(viewModel) { HomeEventHandler(viewModel) }
    Column(Modifier.fillMaxSize()) {
        // The search button (a HomeEvent) and the filters chip (HomeAction), to the view model's navigation.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(8.dp),
        ) {
            ActionButton(Modifier.weight(1f)) { onAction(HomeEvent.OnSearchButtonClick) }
            Text(stringResource(R.string.casino_home_filters), Modifier.clickable { viewModel.onAction(HomeAction.Filters) }.padding(8.dp))
        }
        FilterRow(
            item = categories,
            selected = selected ?: HomeScreenCategory.ForYou,
            categories = items,
            banners = banners,
            enabled = Brand.current() == Brand.Betarabia,
            onSelect = onAction,
        )
    }
}
