/*
 * HomeListItem draws the home-list row at index in items, choosing the composable by the HomeItem
 * subtype. Categories, Banners and Loading rows draw nothing. Game rows go to GamesGrid with three
 * or two columns, and each wraps onAction in its own pair of adapters for tap and long action.
 * Provider rows get bottom padding unless exactly one provider is shown.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun HomeListItem(
    index: Int,
    items: List<HomeItem>,
    allItems: List<HomeItem>,
    onAction: (HomeEvent) -> Unit
) {
    // An index outside items throws. The first-category flag is computed against allItems, not
    // items, and indexOfFirst gives -1 when there is no category row, so nothing matches then.
    when (val item = items[index]) {
        is HomeItem.Categories -> {
        }

        is HomeItem.Banners -> {
        }

        is HomeItem.CategoryWithGames -> {
            // Only the first category row is marked as such.
            CategoryItem(
                item,
                onAction,
                index == allItems.indexOfFirst { it is HomeItem.CategoryWithGames }
            )
        }

        is HomeItem.GameOfTheWeek -> {
            val banner = item.banner
            // Without a banner the title is skipped as well, so the row stays empty.
            if (banner != null) {
                SectionTitle(
                    text = stringResource(R.string.game_of_the_week),
                    style = AppTheme.typography.title,
                    modifier = Modifier.padding(vertical = AppTheme.dimensions.medium),
                    offset = 0f
                )
                // A banner click reports the item's banner, not the clicked one.
                GameOfTheWeekBanner(null, banner, ItemConfigurator(onAction, item))
            }
        }

        is HomeItem.Loading -> {
        }

        is HomeItem.Providers -> {
            val providers = item.homeScreenProviders
            // For example, one provider gets no bottom padding, while zero or three providers get
            // the medium padding.
            ProvidersRow(
                providers,
                Modifier.padding(bottom = if (providers.size != 1) AppTheme.dimensions.medium else 0.dp),
                { onAction(it) }
            )
        }

        is HomeItem.ThreeGames -> {
            // A card's tap opens the game, its favourite toggles it.
            GamesGrid(
                games = item.gamesDetails,
                columns = 3,
                onAction = Function1Adapter(onAction),
                onLongAction = EventWrapper(onAction)
            )
        }

        is HomeItem.TwoGames -> {
            // Same grid as ThreeGames but with two columns and different adapter classes around
            // onAction.
            GamesGrid(
                games = item.gamesDetails,
                columns = 2,
                onAction = ContentCallbackAdapter(onAction),
                onLongAction = WindowDetailsAdapter(onAction)
            )
        }
    }
}
