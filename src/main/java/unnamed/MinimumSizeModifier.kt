/*
 * A layout modifier node that enlarges its content's bounds to at least the minimum interactive
 * component size read from the composition local, then centers the content in the extra space. The
 * child is measured once with the incoming constraints, and only the reported size grows.
 * Enforcement applies only while the node is attached and the size is specified and positive.
 */
package unnamed

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import kotlin.math.roundToInt

class MinimumSizeModifier :
    Modifier.Node(), LayoutModifierNode, CompositionLocalConsumerModifierNode {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val size = currentValueOf(LocalMinimumInteractiveComponentSize).coerceAtLeast(0.dp)
        val placeable = measurable.measure(constraints)

        val shouldEnforce = isAttached && size.isSpecified && size > 0.dp

        val sizePx = if (size.isSpecified) size.roundToPx() else 0

        // Example: a 24×30 px child with a 48 px minimum reports 48×48, while a 60 px wide child
        // keeps its 60.
        val width = if (shouldEnforce) {
            maxOf(placeable.width, sizePx)
        } else {
            placeable.width
        }

        val height = if (shouldEnforce) {
            maxOf(placeable.height, sizePx)
        } else {
            placeable.height
        }

        // Center the content inside the (possibly enlarged) bounds
        return layout(width, height) {
            // Example: width 48 and child 24 give x = 12; an odd gap such as 25 gives 12.5, which
            // rounds to 13.
            placeable.place(
                x = ((width - placeable.width) / 2f).roundToInt(),
                y = ((height - placeable.height) / 2f).roundToInt()
            )
        }
    }
}
