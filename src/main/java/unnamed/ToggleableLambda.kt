/*
 * Builds a toggleable Modifier from a checked value and a change callback, using the current
 * indication.
 */
package unnamed

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.Unit

class ToggleableLambda(
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val indication = LocalIndication.current
        // When the indication is an r95, no interaction source is created; otherwise one tt6 is
        // remembered across recompositions.
        val interactionSource = if (indication is r95) null else remember { tt6() }
        // Toggling is always enabled, no role is set, and each change goes straight to
        // onCheckedChange.
        return Modifier.toggleable(
            value = checked,
            interactionSource = interactionSource,
            indication = indication,
            enabled = true,
            role = null,
            onValueChange = onCheckedChange
        )
    }
}
