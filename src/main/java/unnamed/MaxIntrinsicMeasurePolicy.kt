/*
 * Lays out children stacked at the origin, sizing itself to the widest and tallest child, and
 * publishes that size into a shared store. Intrinsic queries use the same largest-child rule and
 * return 0 with no children. A lookahead pass always writes the size and latches hasPlaced;
 * ordinary passes write it only until that first lookahead.
 */
package unnamed

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureScope

internal class MaxIntrinsicMeasurePolicy(private val sizeState: ElapsedTimeStore) :
    IntrinsicMeasurePolicy {
    /*
       The intrinsic size of a box is the *largest* intrinsic size among all
       its children, for each of the width and height independently.
    */

    private fun Density.maxIntrinsicSize(
        children: List<ColumnIndexer>,
        availableSize: Int,
        heightOrWidth: (ColumnIndexer, Int) -> Int
    ): Int = children.maxOfOrNull { heightOrWidth(it, availableSize) } ?: 0

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<ColumnIndexer>,
        availableHeight: Int
    ): Int = maxIntrinsicSize(measurables, availableHeight, ColumnIndexer::maxWidth)

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<ColumnIndexer>,
        availableHeight: Int
    ): Int = maxIntrinsicSize(measurables, availableHeight, ColumnIndexer::minWidth)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<ColumnIndexer>,
        availableWidth: Int
    ): Int = maxIntrinsicSize(measurables, availableWidth, ColumnIndexer::maxHeight)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<ColumnIndexer>,
        availableWidth: Int
    ): Int = maxIntrinsicSize(measurables, availableWidth, ColumnIndexer::minHeight)

    /**
     * Set by the first lookahead measurement and never cleared.
     */
    var hasPlaced = false

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        val placeables = measurables.mapTo(ArrayList(measurables.size)) {
            it.measure(constraints)
        }
        // For children sized 40x30 and 60x20 the loop gives col 60 and row 30, so the layout is
        // 60x30; with no children it is 0x0.
        var col = 0
        var row = 0
        placeables.forEach {
            col = maxOf(col, it.width)
            row = maxOf(row, it.height)
        }

        // Once a lookahead pass has reported the size, later passes no longer update it.
        if (isLookingAhead) {
            hasPlaced = true
            sizeState.elapsed.value = IntSize(col, row)
        } else if (!hasPlaced) {
            sizeState.elapsed.value = IntSize(col, row)
        }
        return layout(col, row) {
            placeables.forEach {
                // Every child is placed at the top-left corner, so children overlap.
                it.place(0, 0)
            }
        }
    }
}
