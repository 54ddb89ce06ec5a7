/*
 * Draws a RadioButton that reflects checked and reports the flipped value on click. A null
 * onCheckedChange gives a null onClick, so the button has no click handler. Each color goes
 * through orDefault with a theme color, and the disabled color is also faded to
 * ContentAlpha.disabled.
 */
package unnamed

import androidx.compose.material.ContentAlpha
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun Slider(
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    thumbColor: Color,
    trackColor: Color,
    disabledColor: Color,
    onCheckedChange: ((isChecked: Boolean) -> Unit)?,
) {
    RadioButton(
        selected = checked,
        onClick = onCheckedChange?.let {
            {
                // A click on a checked button sends false. The button stays selected until the
                // caller changes checked.
                onCheckedChange(!checked)
            }
        },
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = thumbColor.orDefault(AppTheme.colors.accent),
            unselectedColor = trackColor.orDefault(AppTheme.colors.inactive),
            disabledColor = disabledColor.orDefault(AppTheme.colors.inactive).copy(alpha = ContentAlpha.disabled),
        ),
    )
}
