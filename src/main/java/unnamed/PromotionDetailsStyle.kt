/*
 * Dp sizes for laying out promotion details, each with a default so callers override only what
 * differs.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class PromotionDetailsStyle(
    val screenHorizontalPadding: Dp = 24.dp,
    val imageBottomPadding: Dp = 12.dp,
    val textVerticalPadding: Dp = 16.dp,
    val textVerticalSpacing: Dp = 10.dp,
    val cardCornerRadius: Dp = 8.dp,
)
