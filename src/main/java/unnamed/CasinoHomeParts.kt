package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/*
 * The casino home page's parts that its first-commit composables (HomeListItem, CategoryItem,
 * FilterRow, bannerList, SearchContent2) call and the tree declares nowhere, in their plainest form.
 */

/** The page's header (its banners on the lobby, the categories) and its items, each drawn by [HomeListItem]. */
fun LazyListScope.homeItems(
    enabled: Boolean,
    categories: List<HomeItem>?,
    item: HomeItem.Categories?,
    onSelect: (HomeEvent) -> Unit,
    banners: HomeItem.Banners?,
    isDefaultSelected: Boolean,
) {
    val shownBanners = banners?.banners.orEmpty()
    if (isDefaultSelected && shownBanners.isNotEmpty()) {
        item { bannerList(Modifier.padding(vertical = 8.dp), shownBanners) { onSelect(HomeEvent.OnBannerClick(it)) } }
    }
    if (item != null) {
        item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(item.homeScreenCategories) { category ->
                    val name = when (category) {
                        HomeScreenCategory.ForYou -> stringResource(R.string.casino_home_for_you)
                        HomeScreenCategory.Favorites -> stringResource(R.string.casino_home_favourites)
                        is HomeScreenCategory.OtherCategory -> category.category.name
                    }
                    val color = if (category == item.selectedHomeScreenCategory) AppTheme.colors.accent else AppTheme.colors.textPrimary
                    Text(name, Modifier.clickable { onSelect(HomeEvent.OnCategoryClick(category)) }.padding(8.dp), color = color)
                }
            }
        }
    }
    val list = categories.orEmpty()
    items(list.size, key = { list[it].id }) { index -> HomeListItem(index, list, list, onSelect) }
}

/**
 * A category's games in its row: the first category's first game (or each category's, with
 * [CategoryWithGamesStyle.allGamesBigSize]) as a wide card, then the rest in columns of [visibleItems].
 */
fun LazyListScope.categoryGames(
    selected: Boolean,
    dimens: CategoryWithGamesStyle,
    item: HomeItem.CategoryWithGames,
    visibleItems: Int,
    onClick: (HomeEvent) -> Unit,
) {
    val showHeader = selected || dimens.allGamesBigSize
    val first = item.gamesDetails.firstOrNull()
    if (showHeader && first != null) {
        item {
            ImageCard(
                item = first,
                onClick = ContentCallbackAdapter(onClick),
                modifier = Modifier.padding(top = 12.dp, end = 12.dp),
                onFavoriteClick = MappingFunction(onClick),
                widthFraction = dimens.itemWidth,
            )
        }
    }
    val columns = item.gamesDetails.drop(if (showHeader) 1 else 0).chunked(visibleItems)
    items(columns) { games ->
        ItemRow(games, ContentCallbackAdapter(onClick), visibleItems, MappingFunction(onClick), showShimmer = false)
    }
}

/** A row of game cards, [columns] to the row, each taking its share of the width. */
@Composable
fun GamesGrid(
    games: List<HomeItem.GameDetailsWithFavorites>,
    columns: Int,
    onAction: (HomeItem.GameDetailsWithFavorites) -> Unit,
    onLongAction: (HomeItem.GameDetailsWithFavorites) -> Unit,
) {
    WeightedRow(items = games, maxItems = columns, onItemClick = onAction, onFavoriteClick = onLongAction)
}

/** The providers' names under a title; a name's tap opens the search for that provider. */
@Composable
fun ProvidersRow(
    providers: List<Provider>,
    modifier: Modifier,
    onAction: (HomeEvent) -> Unit,
) {
    Column(modifier) {
        SectionTitle(localizedString("casino_providers"), AppTheme.typography.title, Modifier.padding(vertical = 8.dp), 0f)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(providers) { provider ->
                Text(
                    provider.translatedName ?: provider.name.orEmpty(),
                    Modifier.clickable { onAction(HomeEvent.OnProviderClick(provider)) }
                        .background(AppTheme.colors.surfaceVariant, AppTheme.shapes.pill)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = AppTheme.colors.textPrimary,
                )
            }
        }
    }
}

/** The game of the week's banner, drawn as a category's banner image. */
@Composable
fun GameOfTheWeekBanner(modifier: Modifier?, banner: Banner, onClick: (Banner) -> Unit) {
    ImageBanner(modifier ?: Modifier, banner, onClick)
}

/** A section's title, moved [offset] dp along the row. */
@Composable
fun SectionTitle(text: String, style: TextStyle, modifier: Modifier, offset: Float) {
    Text(text, modifier.offset(x = offset.dp), color = AppTheme.colors.textPrimary, style = style)
}

/** A category's name after its image (when it has one), [end] from what follows. */
@Composable
fun LabeledText(text: String, icon: String, end: Dp, style: TextStyle) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (icon.isNotBlank()) {
            AsyncImage(model = icon, contentDescription = null, modifier = Modifier.padding(end = 8.dp).size(24.dp))
        }
        Text(text, Modifier.padding(end = end), color = AppTheme.colors.textPrimary, style = style)
    }
}

/** One dot a page, the [current] one in [color]. */
@Composable
fun PageIndicator(count: Int, current: Int, color: Color, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        repeat(count) { page ->
            Box(Modifier.size(6.dp).background(if (page == current) color else color.copy(alpha = 0.3f), CircleShape))
        }
    }
}

/** A drawable icon of [size] dp in [tintColor]. */
@Composable
fun ComposeIconButton(resId: Int, tintColor: Color, size: Float) {
    Image(painterResource(resId), null, Modifier.size(size.dp), colorFilter = ColorFilter.tint(tintColor))
}
