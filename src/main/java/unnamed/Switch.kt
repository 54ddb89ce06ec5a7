/*
 * Draws a radio-style control: an outlined ring plus a filled dot that grows to 6 dp over 100 ms
 * when checked. Its color is chosen by state and animated only while enabled. With an onClick, the
 * canvas becomes selectable with the RadioButton role, an unbounded ripple and the minimum touch
 * size; with null, it only draws.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MinimumInteractiveModifier
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun Switch(
    checked: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier,
    enabled: Boolean,
    colors: Object2,
) {
    // Holds the inner dot's radius rather than an alpha: 6 dp when checked, 0 dp when unchecked.
    val alpha by animateDpAsState(
        targetValue = if (checked) 6.dp else 0.dp,
        animationSpec = tween(100)
    )

    // Disabled is tested first, so a disabled checked switch still gets disabledColor.
    val color: Color = when {
        !enabled -> { colors.disabledColor }
        !checked -> { colors.uncheckedColor }
        else -> { colors.checkedColor }
    }

    // When disabled, the color jumps straight to the new value without animating.
    val thumbColor by if (enabled) animateColorAsState(
        targetValue = color,
        animationSpec = tween(100)
    ) else rememberUpdatedState(color)

    val toggleableModifier =
        if (onClick != null) {
            Modifier
                .selectable(
                    selected = checked,
                    interactionSource = null,
                    indication = ripple(bounded = false, 4.dp),
                    enabled = enabled,
                    role = Role.RadioButton,
                    onClick = onClick
                )
        } else {
            Modifier
        }

    Canvas(
        modifier = modifier
            .then(if (onClick != null) MinimumInteractiveModifier else Modifier)
            .then(toggleableModifier)
            .wrapContentSize(Alignment.Center)
            .padding(2.dp)
            .size(42.dp)
    ) {
        // The ring radius is ThumbPadding, which is 10 dp, well inside the 42 dp canvas.
        drawCircle(thumbColor, radius = ThumbPadding.toPx(), style = Stroke())
        // At 0 dp the dot is skipped, so only the ring shows when unchecked.
        if (alpha > 0.dp) {
            drawCircle(thumbColor, radius = alpha.toPx())
        }
    }
}

val ThumbPadding = 20.dp / 2
