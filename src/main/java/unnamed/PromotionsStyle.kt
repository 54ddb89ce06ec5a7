/*
 * Holds the padding, spacing and corner-radius sizes for promotions layouts. Every field has a
 * default, so PromotionsStyle() gives the standard set.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data class PromotionsStyle(
    val screenHorizontalPadding: Dp = 24.dp,
    val titleVerticalPadding: Dp = 12.dp,
    val itemSpaceSize: Dp = 12.dp,
    val buttonSpaceSize: Dp = 16.dp,
    val cardContentPadding: Dp = 16.dp,
    val cardCornerRadius: Dp = 8.dp
)
