/*
 * Compose UI for a titled section with a horizontal strip of provider logo tiles. ItemsSection
 * places the title above the strip, and ItemsColumn builds the strip as a LazyRow. Each
 * SelectableItem shows one logo and passes its Provider to the shared onItemClick callback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlin.Unit

/**
 * The caller's modifier applies to the whole column, and the 8 dp vertical spacing separates the
 * title from the strip.
 */
@Composable
fun ItemsSection(
    items: List<Provider>,
    onItemClick: (Provider) -> Unit,
    modifier: Modifier
) {
    val extra = LocalsAccessor.getColors().providersListItemDivider
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
    ) {
        Text(
            text = localizedString(R.string.expectations_title),
            modifier = Modifier.padding(top = 12.dp),
            symbolStyle = LocalsAccessor.getTypography().h5Normal,
            minHeight = 24.dp
        )
        ItemsColumn(
            items = items,
            onItemClick = onItemClick
        )
    }
}

@Composable
private fun SelectableItem(
    item: Provider,
    onItemClick: (Provider) -> Unit,
) {
    // Each tile is 103 by 49 dp. clip comes before background, so the background is cut to the 8
    // dp rounded corners even though it is drawn with RectangleShape.
    Box(
        modifier = Modifier
            .height(49.dp)
            .width(103.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = LocalsAccessor.getColors().providersListItem.background,
                shape = RectangleShape
            )
            .blockClickable(
                600L,
                onClick = {
                    onItemClick.invoke(item)
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        AsyncImage(
            model = item.logo,
            contentDescription = "",
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
private fun ItemsColumn(
    items: List<Provider>,
    onItemClick: (Provider) -> Unit
) {
    val itemColors = LocalsAccessor.getColors().providersListItem
    // The row height matches the 49 dp tile height, and tiles scroll horizontally with 8 dp gaps,
    // aligned to the start.
    LazyRow(
        modifier = Modifier
            .height(49.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        // No key is given, so each item is tracked by its position in the list.
        items(items) { item ->
            SelectableItem(
                item = item,
                onItemClick = onItemClick
            )
        }
    }
}
