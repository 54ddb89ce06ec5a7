/*
 * Composable that passes its modifier, initial duration, four color values and completion callback
 * unchanged and in order to ActionChip. The defaults are -1 seconds, ColorDefaults.defaultColor
 * for each color, and a remembered UnitSupplier.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ProgressRing(
    modifier: Modifier,
    initialDurationSeconds: Int = -1,
    backgroundRingColor: Long = ColorDefaults.defaultColor,
    progressArcColor: Long = ColorDefaults.defaultColor,
    dialFaceColor: Long = ColorDefaults.defaultColor,
    textColor: Long = ColorDefaults.defaultColor,
    onSessionComplete: () -> Unit = remember { UnitSupplier() }
) {
    return ActionChip(
        modifier, initialDurationSeconds, backgroundRingColor, progressArcColor, dialFaceColor, textColor, onSessionComplete
    )
}
