package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The update prompt's main button: a filled primary button with the given label. */
@Composable
fun UpdateButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @StringRes text: Int,
    onClick: () -> Unit,
) = PrimaryButton(modifier = modifier, enabled = enabled, textRes = text, onClick = onClick)
