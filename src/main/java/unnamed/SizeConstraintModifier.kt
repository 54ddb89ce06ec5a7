/*
 * Layout modifier node that raises a child's minimum width and height to minWidth and minHeight
 * when the incoming minimum is zero. A NaN dimension turns that floor off. measure passes the
 * adjusted constraints to the child and places it at the origin; the four intrinsic overrides
 * apply the same floors to the child's intrinsic sizes.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class SizeConstraintModifier : Modifier.Node(), LayoutModifierNode {

    var minWidth: Dp = 0.dp
    var minHeight: Dp = 0.dp

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // An existing nonzero minimum is kept, so the floor applies only when the incoming minimum
        // is zero.
        val childMinWidth = if (minWidth.value.isNaN() || constraints.minWidth != 0) {
            constraints.minWidth
        } else {
            // Example: with max 300 px and density 2, 48.dp gives 96, while 400.dp gives 800,
            // clamped to 300.
            minWidth.roundToPx().coerceIn(0, constraints.maxWidth)
        }
        val childMinHeight = if (minHeight.value.isNaN() || constraints.minHeight != 0) {
            constraints.minHeight
        } else {
            minHeight.roundToPx().coerceIn(0, constraints.maxHeight)
        }
        val placeable = measurable.measure(
            Constraints(childMinWidth, constraints.maxWidth, childMinHeight, constraints.maxHeight),
        )

        // The node takes exactly the child's measured size.
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        val width = measurable.minIntrinsicWidth(height)
        // Unlike in measure, intrinsic floors are not clamped to any maximum.
        val minWidthPx = if (!minWidth.value.isNaN()) minWidth.roundToPx() else 0
        return width.coerceAtLeast(minWidthPx)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        val height = measurable.minIntrinsicHeight(width)
        val minHeightPx = if (!minHeight.value.isNaN()) minHeight.roundToPx() else 0
        return height.coerceAtLeast(minHeightPx)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        val height = measurable.maxIntrinsicHeight(width)
        // Max intrinsics are likewise raised to the floor, never lowered.
        val minHeightPx = if (!minHeight.value.isNaN()) minHeight.roundToPx() else 0
        return height.coerceAtLeast(minHeightPx)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        val width = measurable.maxIntrinsicWidth(height)
        val minWidthPx = if (!minWidth.value.isNaN()) minWidth.roundToPx() else 0
        return width.coerceAtLeast(minWidthPx)
    }
}
