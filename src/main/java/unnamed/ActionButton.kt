package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * App-wide button with consistent styling.
 *
 * @param modifier Modifier for button
 * @param enabled Not used
 * @param checked Checked state
 * @param label Button label
 * @param subtitle Optional subtitle
 * @param description Optional description
 * @param onClick Click callback
 * @param size Button size
 * @param containerColor Override container color
 * @param contentColor Override content color
 * @param disabledContainerColor Override disabled container color
 * @param disabledContentColor Override disabled content color
 * @param borderColor Override border color
 * @param disabledBorderColor Override disabled border color
 * @param elevation Elevation
 * @param borderWidth Border width
 * @param maxLines Maximum number of lines
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = false,
    label: String,
    subtitle: Any = "",
    description: Any = "",
    onClick: () -> Unit,
    size: ButtonSize,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified,
    disabledBorderColor: Color = Color.Unspecified,
    elevation: Dp = Dp.Unspecified,
    borderWidth: Dp = Dp.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Enabled is not forwarded, so disabling must come through other means; subtitle and
    // description accept any type.
    ButtonImpl(
        modifier, checked, label, subtitle, description, size, onClick, containerColor,
        contentColor, disabledContainerColor, disabledContentColor, borderColor, disabledBorderColor,
        elevation, borderWidth, maxLines
    )
}
