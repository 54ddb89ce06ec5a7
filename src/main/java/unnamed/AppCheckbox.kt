package unnamed

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's checkbox. With neither [onCheckedChange] nor [action] it only shows the state, for a
 * row that toggles it; [action] is a tap handler that takes no value.
 */
@Composable
fun AppCheckbox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    checkedColor: Color = Color.Unspecified,
    uncheckedColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    action: (() -> Unit)? = null,
) {
    val onChange: ((Boolean) -> Unit)? = onCheckedChange ?: action?.let { tap -> { _: Boolean -> tap() } }
    Checkbox(
        checked = checked,
        onCheckedChange = onChange,
        modifier = modifier,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = checkedColor.takeOrElse { AppTheme.colors.checkboxChecked },
            uncheckedColor = uncheckedColor.takeOrElse { AppTheme.colors.checkboxUnchecked },
        ),
    )
}

private inline fun Color.takeOrElse(block: () -> Color): Color = if (this != Color.Unspecified) this else block()
