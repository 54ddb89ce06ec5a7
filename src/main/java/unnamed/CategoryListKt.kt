/*
 * Compose UI for the casino home page: a themed action button, a category section whose header
 * sits above a horizontally scrolling game row, a fixed-height image banner, a lazy column of home
 * items, and two rows that place game cards in a fixed number of slots. All styling comes from
 * AppTheme, and ScreenContent draws ScreenBody inside BrandThemeProvider. None of these
 * composables holds state. Taps leave through callbacks, either as HomeEvents (CategoryItem,
 * FilterRow) or as the tapped game or banner.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import unnamed.HomeItem.GameDetailsWithFavorites

/**
 * Full-width button at least 32dp tall. Its container, content and 1dp border colours all come
 * from the theme's actionButton style. The caller's modifier goes before fillMaxWidth and
 * heightIn, and the same style is handed to SearchContent2 for the inner content.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val style = AppTheme.colors.actionButton
    Button(
        onClick = onClick,
        modifier =
            modifier
                .fillMaxWidth()
                .heightIn(min = 32.dp),
        shape = AppTheme.shapes.button,
        colors = ButtonDefaults.buttonColors(containerColor = style.container, contentColor = style.content),
        border = BorderStroke(1.dp, style.border),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    ) {
        SearchContent2(style)
    }
}

/**
 * One home-page category: a header row with the category's name, its icon and a view-all link,
 * above a LazyRow filled by categoryGames. selected, the section dimensions and the visibleItems
 * count pass straight through to categoryGames.
 */
@Composable
fun CategoryItem(
    item: HomeItem.CategoryWithGames,
    onClick: (HomeEvent) -> Unit,
    selected: Boolean,
) {
    val dimens = AppTheme.colors.categorySection

    Column {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = dimens.topPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val category = item.category

            // The icon prefers the mobile image URL, falls back to imageUrl, and is an empty
            // string when both are null.
            LabeledText(
                text = category.name,
                icon = category.mobileImageUrl ?: category.imageUrl ?: "",
                end = 24.dp,
                style = AppTheme.typography.title,
            )
            // This weighted spacer takes all leftover width, which pushes the view-all text to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            // The click handler is whatever ViewBuilderAction builds from onClick and this item.
            Text(
                text = stringResource(R.string.home_category_category_view_all),
                modifier = Modifier.clickable(onClick = ViewBuilderAction(onClick, item)),
                color = AppTheme.palette.accent,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.label,
            )
        }
        val visibleItems = AppTheme.colors.categorySection.visibleItems
        LazyRow {
            categoryGames(
                selected = selected,
                dimens = dimens,
                item = item,
                visibleItems = visibleItems,
                onClick = onClick,
            )
        }
    }
}

/**
 * Banner image in a full-width box with a fixed 343dp height. The click, which passes the banner
 * back, is set before the caller's modifier is chained on with then. The image is scaled to fill
 * the width and clipped to the theme's banner shape.
 */
@Composable
fun ImageBanner(
    modifier: Modifier = Modifier,
    banner: Banner,
    onClick: (Banner) -> Unit,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(343.dp)
                .clickable { onClick(banner) }
                .then(modifier),
    ) {
        AsyncImage(
            model = banner.imageUrl,
            contentDescription = "",
            modifier = Modifier.fillMaxSize().clip(AppTheme.shapes.banner),
            contentScale = ContentScale.FillWidth,
        )
    }
}

@Composable
fun ScreenContent(viewModel: CasinoViewModel) {
    BrandThemeProvider {
        ScreenBody(viewModel = viewModel)
    }
}

@Composable
fun FilterRow(
    modifier: Modifier = Modifier,
    item: HomeItem.Categories?,
    selected: HomeScreenCategory,
    categories: List<HomeItem>?,
    banners: HomeItem.Banners?,
    enabled: Boolean,
    onSelect: (HomeEvent) -> Unit,
) {
    // Only the ForYou category counts as the default selection, and homeItems receives this flag
    // rather than the selected category.
    val isDefaultSelected = selected == HomeScreenCategory.ForYou
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background),
    ) {
        // The homeItems extension on the list scope builds the rows from the given categories,
        // banners, Categories item and enabled flag, inside a 12dp horizontal inset.
        LazyColumn(modifier = Modifier.padding(horizontal = 12.dp)) {
            homeItems(
                enabled = enabled,
                categories = categories,
                item = item,
                onSelect = onSelect,
                banners = banners,
                isDefaultSelected = isDefaultSelected,
            )
        }
    }
}

/**
 * Column of game cards with up to maxItems slots, 12dp apart. A slot past the end of items draws
 * nothing, so the column shrinks, and items beyond maxItems never appear. With 2 items and
 * maxItems 3, slots 0 and 1 get cards and slot 2 is empty; with 5 items, only the first 3 show.
 * Card width is the section's itemWidth while showShimmer is true and 103dp otherwise.
 */
@Composable
fun ItemRow(
    items: List<GameDetailsWithFavorites>,
    onItemClick: (GameDetailsWithFavorites) -> Unit,
    maxItems: Int,
    onFavoriteClick: (GameDetailsWithFavorites) -> Unit,
    showShimmer: Boolean,
) {
    val dimens = AppTheme.colors.categorySection
    Column(
        modifier = Modifier
            .padding(top = 12.dp, end = 12.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        repeat(maxItems) { index ->
            if (items.size < maxItems && index >= items.size) {
                // Missing items leave no placeholder here.
            } else {
                ImageCard(
                    item = items[index],
                    onClick = onItemClick,
                    onFavoriteClick = {
                        onFavoriteClick(items[index])
                    },
                    widthFraction = if (showShimmer) dimens.itemWidth else 103.dp,
                )
            }
        }
    }
}

/**
 * Row of up to maxItems equally weighted slots, 8dp apart. Unlike ItemRow, a missing item is
 * filled with a weighted Spacer, so every card keeps the same share of the width. With 2 items and
 * maxItems 3, each card takes a third of the row (less spacing) and the last third stays blank.
 */
@Composable
fun WeightedRow(
    items: List<GameDetailsWithFavorites>,
    maxItems: Int,
    onItemClick: (GameDetailsWithFavorites) -> Unit,
    onFavoriteClick: (GameDetailsWithFavorites) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        repeat(maxItems) { index ->
            if (items.size < maxItems && index >= items.size) {
                Spacer(
                    modifier = Modifier.weight(1f),
                )
            } else {
                ImageCard(
                    modifier = Modifier.weight(1f),
                    item = items[index],
                    onClick = onItemClick,
                    onFavoriteClick = {
                        onFavoriteClick(items[index])
                    },
                    widthFraction = 103.dp,
                )
            }
        }
    }
}
