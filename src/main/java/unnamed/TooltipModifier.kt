/*
 * Appends a drawBehind step built from the current tooltip offset to the given modifier.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind

object TooltipModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val tooltipOffset = LocalTooltipOffset.current.offset
        // The draw lambda is rebuilt only when the offset changes.
        val scope = remember(tooltipOffset) { TooltipDrawLambda(tooltipOffset) }
        return modifier.then(Modifier.drawBehind(scope))
    }
}
