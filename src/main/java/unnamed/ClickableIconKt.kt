/*
 * Draws a square, tinted icon image whose taps reach onClick through debounceClickable, with an
 * optional two-circle badge at its top end corner. The outer Box takes the caller's modifier and
 * the given size, 16dp by default. The image is stretched to fill that Box, and the badge is laid
 * over it in the same Box.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The caller must supply onClick, and every other parameter has a default. The image gets a null
 * contentDescription, so accessibility services get no label for it.
 */
@Composable
fun ClickableIcon(
    iconRes: Int = R.drawable.ic_clickable_info,
    modifier: Modifier = Modifier,
    tint: Color = IconColors.Default,
    size: Dp = 16.dp,
    showBadge: Boolean = false,
    onClick: () -> Unit,
) {
    // The click handler is attached to the sized Box, so the whole icon area takes taps. The 600L
    // window is passed to debounceClickable, which wraps onClick.
    Box(
        modifier = modifier
            .size(size)
            .debounceClickable(600L) { onClick() },
    ) {
        // matchParentSize makes the image take the Box's size without changing how the Box
        // measures. ColorFilter.tint then recolours the drawable with the tint colour.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            colorFilter = ColorFilter.tint(tint),
        )
        // Small badge drawn over the top end corner of the icon
        if (showBadge) {
            // An 8dp circle in the badgeBorder colour, shifted 2dp right and 2dp up from the top
            // end corner, so it sits partly outside the icon's bounds.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(2.dp, (-2).dp)
                    .size(8.dp)
                    .background(AppTheme.colors.badgeBorder, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // The 6dp badgeDot circle is centred in the 8dp circle, which leaves a 1dp border
                // ring on each side.
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .background(AppTheme.colors.badgeDot, CircleShape),
                )
            }
        }
    }
}
