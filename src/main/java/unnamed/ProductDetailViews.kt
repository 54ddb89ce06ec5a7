package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.math.BigDecimal
import org.koin.compose.koinInject

/**
 * Card showing a product image with a date label, price range, icon row and, when allowed, a
 * favorite toggle. Clicks on the image and on the toggle both receive the same game.
 */
@Composable
fun ImageCard(
    item: HomeItem.GameDetailsWithFavorites,
    onClick: (HomeItem.GameDetailsWithFavorites) -> Unit,
    modifier: Modifier = Modifier,
    onFavoriteClick: (HomeItem.GameDetailsWithFavorites) -> Unit,
    // This default card size is used when the caller omits it.
    widthFraction: Dp = 103.dp,
) {
    val style = AppTheme.colors.categorySection
    val product = item.details
    // The card is square at its size and clipped to 8-unit rounded corners, so the image and
    // overlays cannot draw past the corners. It carries the game's name, as nothing on it is text.
    Box(
        modifier = modifier.size(widthFraction).clip(RoundedCornerShape(8.dp))
            .semantics { contentDescription = product.name },
    ) {
        val context = LocalContext.current
        // The image request is rebuilt only when the product's image changes. Otherwise the request
        // and its crossfade are kept across recompositions.
        val imageModel = remember(product.imageUrl) {
            ImageRequest.Builder(context).data(product.imageUrl).crossfade(100).build()
        }
        // This painter is the placeholder while the remote image loads.
        AsyncImage(
            model = imageModel,
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().clickable { onClick(item) },
            placeholder = painterResource(R.drawable.ic_game_placeholder),
            contentScale = ContentScale.Crop,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            DateLabel(product.count)
            IconRow(product.iconKinds)
        }
        PriceRange(Modifier.align(Alignment.BottomCenter), product.minBet, product.maxBet)
        // The favorite toggle is shown for modes 0 and 1 only
        val showCartIcon = when (BiometricStatusMapper.ordinalOf(Brand.Companion)) {
            0, 1 -> true
            2 -> false
            else -> Assertions.noBranch()
        }
        // The toggle needs both the game's own permission and a mode that shows it.
        if (item.showFavorites && showCartIcon) {
            // The toggle has 4 units of top and end padding inside the top-end corner. It is a
            // 32-unit circle drawn over a shadow.
            val favoriteModifier = Modifier.align(Alignment.TopEnd)
                .padding(top = 4.dp, end = 4.dp)
                .size(32.dp)
                .shadow(4.dp, CircleShape)
                .background(style.favoriteBackground, CircleShape)
                .clickable { onFavoriteClick(item) }
                .screenTag("CasinoHomeScreen_FavoriteButton")
            // The drawable differs by favorite state. The placeholder painter is shared with the
            // product image.
            val favoriteDrawable = when {
                item.isFavorite -> R.drawable.ic_favourite_filled
                else -> R.drawable.ic_favourite_outline
            }
            AsyncImage(
                model = favoriteDrawable,
                contentDescription = "",
                modifier = favoriteModifier,
                placeholder = painterResource(R.drawable.ic_game_placeholder),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Full-width bar that shows the min and max bet as "min-max" in the app currency.
 */
@Composable
fun PriceRange(
    modifier: Modifier,
    minBet: BigDecimal?,
    maxBet: BigDecimal?,
) {
    // If either bound is missing, nothing is drawn.
    if (minBet == null || maxBet == null) return
    val style = AppTheme.colors.categorySection
    // Fills the full width before the background, so the colour spans the whole bar. Children are
    // spaced 8 units apart and centred horizontally and vertically.
    Row(
        modifier = modifier.fillMaxWidth().background(style.cardBackground, RectangleShape).padding(8.dp, 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(R.drawable.ic_calendar), "", Modifier.size(14.dp))
        val currency = koinInject<AppConfig>().currencySymbol
        val formattedFirst = CurrencyFormatter2.formatAmountWithUnit(minBet, true, currency, true)
        val formattedText = CurrencyFormatter2.formatAmountWithUnit(maxBet, true, currency, true)
        // Both bounds use the same currency from settings. For example, 1 and 50 become the two
        // formatted amounts joined by "-".
        val priceText = Assertions.concat(formattedFirst, "-", formattedText)
        Text(
            priceText,
            style = TextStyle(
                color = style.bettingIconTint,
                fontSize = style.bettingLimitTextSize,
                fontWeight = style.bettingLimitTextFontWeight,
                lineHeight = style.bettingLimitTextLineHeight,
            ),
        )
    }
}

/**
 * Draws one icon per entry, keyed by ordinal. Ordinal 2 draws nothing.
 */
@Composable
fun IconRow(
    icons: List<IconKind>,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        for (selector in icons) {
            when (selector.ordinal) {
                0 -> AsyncImage(model = R.drawable.img_game_provider_first, contentDescription = "", contentScale = ContentScale.Fit)
                1 -> AsyncImage(model = R.drawable.img_game_provider_second, contentDescription = "", contentScale = ContentScale.Fit)
                2 -> {}
                else -> Assertions.noBranch()
            }
        }
    }
}

/**
 * Pill holding an icon and the raw timestamp as text. It is 41 by 24 units with 22-unit corners
 * and 4 start and 8 top padding.
 */
@Composable
fun DateLabel(
    timestamp: Long?,
) {
    // A null timestamp draws nothing.
    if (timestamp == null) return
    val style = AppTheme.colors.categorySection
    Row(
        modifier = Modifier.padding(start = 4.dp, top = 8.dp).width(41.dp).height(24.dp)
            .clip(RoundedCornerShape(22.dp)).background(style.cardBackground, RectangleShape)
            .padding(8.dp, 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(R.drawable.ic_jackpot), "", Modifier.size(14.dp))
        // This shows the number's decimal digits, not a formatted date.
        val dateString = timestamp.toString()
        Text(dateString, color = style.bettingIconTint, style = AppTheme.typography.small)
    }
}

/** The marks a game card's icon row draws, by ordinal: the provider's first or second image, or none. */
enum class IconKind { ProviderFirst, ProviderSecond, None }
