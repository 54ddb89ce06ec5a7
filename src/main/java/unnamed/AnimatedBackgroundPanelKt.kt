/*
 * Draws a clickable two-state panel whose background color and sliding thumb follow the selected
 * flag. The background animates to the selected or unselected color, each passed through
 * resolveColor with a theme fallback. The thumb's horizontal offset animates between zero and a
 * fixed offset. A click reports selected as it was when tapped, so the caller chooses the new
 * state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.animation.core.SnapSpec

@Composable
fun AnimatedBackgroundPanel(
    modifier: Modifier = Modifier,
    selected: Boolean,
    size: ButtonSize,
    selectedColor: Color,
    unselectedColor: Color,
    textColor: Color,
    width: Dp,
    animated: Boolean,
    showIndicator: Boolean,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    onClick: (Boolean) -> Unit,
) {
    // Large panels are 40 dp and every other size is 36 dp. This value is the first, width,
    // argument of size below.
    val panelHeight =
        when (size) {
            ButtonSize.Large -> 40.dp
            else -> 36.dp
        }

    val indicatorWidth =
        when (size) {
            ButtonSize.Large -> 24.dp
            else -> 20.dp
        }

    val backgroundColor =
        animateColorAsState(
            targetValue =
                if (selected) {
                    resolveColor(selectedColor, AppTheme.colors.trackSelected)
                } else {
                    resolveColor(unselectedColor, AppTheme.colors.trackUnselected)
                },
            label = "background"
        )

    // This is remembered once with no key, so later changes of size leave it unchanged. Both sizes
    // give 16 dp: 40 − 24 or 36 − 20.
    val indicatorOffset = remember { mutableStateOf(panelHeight - indicatorWidth) }
    val indicatorTarget =
        if (selected) {
            indicatorOffset.value
        } else {
            // Only reads the theme spacing; the resting offset is zero.
            AppTheme.spacing
            0.dp
        }

    val indicatorX =
        animateDpAsState(
            targetValue = indicatorTarget,
            animationSpec =
                if (animated) {
                    // When animated is false, SnapSpec(0) jumps straight to the new offset.
                    tween(durationMillis = 300)
                } else {
                    SnapSpec(0)
                },
            label = "xOffset"
        )

    // The color's alpha is forced to 1. A null indication means taps draw no visual feedback.
    Box(
        modifier =
            modifier
                .size(panelHeight, indicatorWidth)
                .background(
                    backgroundColor.value.copy(alpha = 1f),
                    AppTheme.shapes.rounded
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = { onClick.invoke(selected) }
                )
    ) {
        if (showIndicator) {
            AppTheme.spacing
            // drawBehind paints this half-black over the inner background inside the 4 dp padding,
            // darkening an inset of the same color.
            val overlayColor = Color.Black.copy(alpha = 0.5f)
            Box(
                modifier =
                    Modifier
                        .padding(4.dp)
                        .background(
                            backgroundColor.value.copy(alpha = 1f),
                            AppTheme.shapes.rounded
                        )
                        .fillMaxSize()
                        .then(Modifier.drawBehind { drawRect(overlayColor) })
            ) {}
        }

        // The thumb is an indicatorWidth square, padded by the width parameter and moved by the
        // animated x offset.
        Surface(
            modifier =
                Modifier
                    .size(indicatorWidth)
                    .padding(width)
                    .offset(x = indicatorX.value),
            shape = AppTheme.shapes.rounded,
            color = resolveColor(textColor, AppTheme.colors.thumb).copy(alpha = 1f)
        ) {
            if (selected) leadingContent() else trailingContent()
        }
    }
}
