/*
 * Builds a modifier that draws a highlight behind content, taking the colour from the current
 * LocalHighlightColors composition local.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.drawBehind

class DrawWhenModifier(
    val isEnabled: () -> Boolean,
    val clip: Boolean
) {
    @Composable
    operator fun invoke(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier {
        val rendersBounds = HighlightLocals.LocalHighlightColors.current
            .color
        // remember is keyed on colour, callback and clip flag, so the HighlightDraw is rebuilt
        // only when one of them changes.
        return modifier.drawBehind(remember(rendersBounds, isEnabled, clip) {
            HighlightDraw(
                rendersBounds,
                isEnabled,
                clip
            )
        })
    }
}
