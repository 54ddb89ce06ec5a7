/*
 * Measures and places the children of a horizontal row, where each child may carry a weight read
 * from its parent data. The four intrinsic methods answer size queries without measuring. Widths
 * add the fixed children, the gaps and a weighted share, and heights take the tallest child after
 * the given width is split. measure passes this policy itself, with the constraints and spacing,
 * to ColumnLayout.measureWeightedChildren. Children with a negative weight fall into neither
 * branch of the intrinsic loops and add nothing.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

data class RowMeasurePolicy(
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalAlignment: Alignment.Vertical
) : MeasurePolicy, WeightedMeasurer {
    /**
     * Weighted children are sized so that every weight unit gets the largest width any of them
     * needs per unit. Example: a fixed child of 20, weights 1 and 2 with widths 30 and 40, and
     * spacing 8 give a per-unit width of max(30, round(40/2)=20) = 30, for a total of 20 +
     * round(30*3) + 2*8 = 126.
     */
    override fun maxIntrinsicWidth(density: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val spaceBetweenItems = density.roundToPx(horizontalArrangement.spacing)
        // An empty row has no gaps, so it returns before the (size - 1) spacing term would go
        // negative.
        if (measurables.isEmpty()) return 0
        var totalFixedWidth = 0
        var totalWeight = 0f
        var maxWeightedWidth = 0
        var i = 0
        while (i < measurables.size) {
            val measurable = measurables[i]
            val weight = RowColumnWeights.weight(RowColumnWeights.parentData(measurable))
            val width = measurable.maxIntrinsicWidth(height)
            if (weight == 0f) {
                totalFixedWidth += width
            } else if (weight > 0f) {
                totalWeight += weight
                // width is an Int and weight a Float, so the division happens in floating point
                // before rounding.
                maxWeightedWidth = Math.max(maxWeightedWidth, Math.round(width / weight))
            }
            i++
        }
        return totalFixedWidth + Math.round(maxWeightedWidth * totalWeight) + (measurables.size - 1) * spaceBetweenItems
    }

    /**
     * Same sum as maxIntrinsicWidth, built from each child's minimum intrinsic width.
     */
    override fun minIntrinsicWidth(density: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val spaceBetweenItems = density.roundToPx(horizontalArrangement.spacing)
        if (measurables.isEmpty()) return 0
        var totalFixedWidth = 0
        var totalWeight = 0f
        var maxWeightedWidth = 0
        var i = 0
        while (i < measurables.size) {
            val measurable = measurables[i]
            val weight = RowColumnWeights.weight(RowColumnWeights.parentData(measurable))
            val width = measurable.minIntrinsicWidth(height)
            if (weight == 0f) {
                totalFixedWidth += width
            } else if (weight > 0f) {
                totalWeight += weight
                maxWeightedWidth = Math.max(maxWeightedWidth, Math.round(width / weight))
            }
            i++
        }
        return totalFixedWidth + Math.round(maxWeightedWidth * totalWeight) + (measurables.size - 1) * spaceBetweenItems
    }

    /**
     * Works in two passes. Fixed children first take their max intrinsic width, capped by what is
     * left of the given width. Weighted children then split the remainder in proportion to their
     * weights, and the result is the tallest child at the width it gets. Example: width 100, three
     * children and spacing 10 reserve 20 for gaps. A fixed child of 30 brings used width to 50,
     * and two weight-1 children each get round(50/2)*1 = 25.
     */
    override fun maxIntrinsicHeight(density: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        var i: Int
        val spaceBetweenItems = density.roundToPx(horizontalArrangement.spacing)
        if (measurables.isEmpty()) return 0
        // Gaps between children are reserved first, but never more than the whole width.
        val crossAxisExtent = 0 + Math.min((measurables.size - 1) * spaceBetweenItems, width)
        var usedWidth = crossAxisExtent
        var maxHeight = 0
        var totalWeight = 0f
        i = 0
        while (i < measurables.size) {
            val measurable = measurables[i]
            val weight = RowColumnWeights.weight(RowColumnWeights.parentData(measurable))
            if (weight == 0f) {
                // An unbounded width stays unbounded, so fixed children keep their full intrinsic
                // width.
                val remainingWidth = if (width == Integer.MAX_VALUE) Integer.MAX_VALUE else width - usedWidth
                val childWidth = measurable.maxIntrinsicWidth(Integer.MAX_VALUE).coerceAtMost(remainingWidth)
                usedWidth += childWidth
                maxHeight = Math.max(maxHeight, measurable.maxIntrinsicHeight(childWidth))
            } else if (weight > 0f) {
                totalWeight += weight
            }
            i++
        }
        // This pass needs totalWeight and usedWidth from the first loop, so weighted children
        // cannot be handled in that loop.
        i = 0
        while (i < measurables.size) {
            val measurable = measurables[i]
            val weight = RowColumnWeights.weight(RowColumnWeights.parentData(measurable))
            if (weight > 0f) {
                // Leftover width is clamped at zero when fixed children overflow, divided into a
                // per-weight unit, then scaled by this child's weight; an unbounded width passes
                // straight through.
                val childWidth = if (totalWeight == 0f) 0 else if (width == Integer.MAX_VALUE) Integer.MAX_VALUE else Math.round(
                    (width - usedWidth).coerceAtLeast(0) / totalWeight
                )
                maxHeight = Math.max(
                    maxHeight,
                    measurable.maxIntrinsicHeight(
                        if (childWidth != Integer.MAX_VALUE) Math.round(childWidth * weight) else Integer.MAX_VALUE
                    )
                )
            }
            i++
        }
        return maxHeight
    }

    /**
     * Same two passes as maxIntrinsicHeight, but each child is asked for its minimum height; fixed
     * children are still given their max intrinsic width.
     */
    override fun minIntrinsicHeight(density: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        var i: Int
        val spaceBetweenItems = density.roundToPx(horizontalArrangement.spacing)
        if (measurables.isEmpty()) return 0
        val crossAxisExtent = 0 + Math.min((measurables.size - 1) * spaceBetweenItems, width)
        var usedWidth = crossAxisExtent
        var maxHeight = 0
        var totalWeight = 0f
        i = 0
        while (i < measurables.size) {
            val measurable = measurables[i]
            val weight = RowColumnWeights.weight(RowColumnWeights.parentData(measurable))
            if (weight == 0f) {
                val remainingWidth = if (width == Integer.MAX_VALUE) Integer.MAX_VALUE else width - usedWidth
                val childWidth = measurable.maxIntrinsicWidth(Integer.MAX_VALUE).coerceAtMost(remainingWidth)
                usedWidth += childWidth
                maxHeight = Math.max(maxHeight, measurable.minIntrinsicHeight(childWidth))
            } else if (weight > 0f) {
                totalWeight += weight
            }
            i++
        }
        i = 0
        while (i < measurables.size) {
            val measurable = measurables[i]
            val weight = RowColumnWeights.weight(RowColumnWeights.parentData(measurable))
            if (weight > 0f) {
                val childWidth = if (totalWeight == 0f) 0 else if (width == Integer.MAX_VALUE) Integer.MAX_VALUE else Math.round(
                    (width - usedWidth).coerceAtLeast(0) / totalWeight
                )
                maxHeight = Math.max(
                    maxHeight,
                    measurable.minIntrinsicHeight(
                        if (childWidth != Integer.MAX_VALUE) Math.round(childWidth * weight) else Integer.MAX_VALUE
                    )
                )
            }
            i++
        }
        return maxHeight
    }

    /**
     * horizontalArrangement writes each child's start offset into positions, from sizes and the
     * layout direction.
     */
    override fun arrange(
        totalSize: Int,
        sizes: IntArray,
        positions: IntArray,
        measureResult: MeasureScope
    ) {
        with(horizontalArrangement) {
            measureResult.arrange(totalSize, sizes, measureResult.layoutDirection, positions)
        }
    }

    /**
     * Hands over the constraint bounds, the spacing in pixels and one empty placeable slot per
     * child, covering indices 0 up to the child count.
     */
    override fun measure(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        return ColumnLayout.measureWeightedChildren(
            this,
            constraints.minWidth,
            constraints.maxWidth,
            constraints.minHeight,
            constraints.maxHeight,
            measureScope.roundToPx(horizontalArrangement.spacing),
            measureScope,
            measurables,
            arrayOfNulls<Placeable>(measurables.size),
            0,
            measurables.size,
            null,
            0
        )
    }

    override fun getWeight(item: Placeable): Int {
        return item.height
    }

    override fun getCrossAxisSize(item: Placeable): Int {
        return item.width
    }

    /**
     * Reports a layout of the given main and cross sizes and leaves placement to PlacementBlock,
     * which gets the placeables, this policy, the cross size and the positions.
     */
    override fun placeChildren(
        placeables: Array<Placeable?>,
        items: MeasureScope,
        positions: IntArray,
        mainAxisSize: Int,
        crossAxisSize: Int,
        sizes: IntArray,
        placeableAlignments: Int,
        endIndex: Int,
        startIndex: Int
    ): MeasureResult {
        return items.layout(
            mainAxisSize,
            crossAxisSize,
            PlacementBlock(placeables, this, crossAxisSize, positions)
        )
    }

    /**
     * Both branches get the same four values, with 0 in third place, which is the minimum height
     * for fitPrioritizingWidth, and crossAxisSize last; offset only picks which factory builds
     * them.
     */
    override fun constraintsFor(mainAxisSize: Int, minMainAxisSize: Int, crossAxisSize: Int, offset: Boolean): Long {
        return if (!offset) ConstraintsFactory.create(mainAxisSize, minMainAxisSize, 0, crossAxisSize) else Constraints.fitPrioritizingWidth(
            mainAxisSize,
            minMainAxisSize,
            0,
            crossAxisSize
        )
    }
}
