/*
 * A layout modifier node that passes the incoming max constraints to its child but keeps a min
 * constraint only on the cross axis of the orientation. The node then takes the child's size,
 * clamped to the incoming constraints. The leftover space is packed into an offset and passed,
 * with the layout direction, to layoutBlock, whose IntSize result gives the child's position.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.foundation.gestures.Orientation

class OrientedLayoutNode(
    var orientation: Orientation?,
    var layoutBlock: (IntOffset, LayoutDirection) -> IntSize
) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Vertical keeps minWidth and Horizontal keeps minHeight, while a null orientation drops
        // both minimums, so the child may measure smaller than the node.
        val minWidth =
            if (orientation == Orientation.Vertical) constraints.minWidth else 0
        val minHeight =
            if (orientation == Orientation.Horizontal) constraints.minHeight else 0
        val placeable = measurable.measure(
            Constraints(
                minWidth,
                constraints.maxWidth,
                minHeight,
                constraints.maxHeight
            )
        )
        val width = placeable.width.coerceIn(
            constraints.minWidth,
            constraints.maxWidth
        )
        val height = placeable.height.coerceIn(
            constraints.minHeight,
            constraints.maxHeight
        )
        return layout(width, height) {
            // x goes in the high 32 bits and y in the low 32 bits; for example, a 100x40 node
            // around a 60x40 child packs x=40 and y=0.
            val position =
                IntOffset((width - placeable.width).toLong() shl 32 or ((height - placeable.height).toLong() and 4294967295L))
            val size = layoutBlock(position, this@measure.layoutDirection)
            // The packed value of the IntSize is read as the placement position.
            place(placeable, size.packedValue)
        }
    }
}
