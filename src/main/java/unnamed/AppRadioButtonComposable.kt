package unnamed

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's radio button in Compose. [onSelectedChange] and [onCheckedChange] are two names of the
 * tap handler; with neither the button only shows its state.
 */
@Composable
fun AppRadioButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onSelectedChange: (() -> Unit)? = null,
    onCheckedChange: (() -> Unit)? = null,
) {
    RadioButton(
        selected = selected,
        onClick = onSelectedChange ?: onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(selectedColor = AppTheme.colors.primary, unselectedColor = AppTheme.colors.textSecondary),
    )
}
