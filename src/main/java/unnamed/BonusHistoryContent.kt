/*
 * Draws the bonus history as a lazy list inside a pull-to-refresh box, with a centred spinner
 * while loading. The items and the loading flag come from the view model's state flows, and each
 * change recomposes the screen. The pull gesture does not call the view model directly: it only
 * forwards a Refresh action to onAction.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryAction
import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryViewModel

/** The bonus history list; pulling it down asks for a [BonusHistoryAction.Refresh]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BonusHistoryContent(viewModel: BonusHistoryViewModel, onAction: (BonusHistoryAction) -> Unit) {
    val items by viewModel.bonusItems.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    // The gesture state follows the loading flag, so it counts as refreshing until the view model
    // clears isLoading.
    val refresh = rememberPullRefreshState(loading, { onAction(BonusHistoryAction.Refresh) })
    Box(Modifier.fillMaxSize().pullRefresh(refresh).padding(horizontal = 24.dp)) {
        // BonusHistoryItemContent gets the whole list, and the value it returns is invoked once
        // per index inside the lazy list.
        val row = BonusHistoryItemContent(items)
        LazyColumn(Modifier.fillMaxSize()) {
            items(items.size) { index -> row(index) }
        }
        // Drawn after the list in the same box, the spinner sits on top of the rows, centred.
        if (loading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}
