/*
 * A flow-row layout: children are laid out left to right, and the row wraps when the next child
 * would overflow the maximum width. Measuring runs in two passes over shared mutable state. The
 * first pass fills `currentRow` and its running width and height; `placeRow` moves the finished
 * row into `rows` and records its vertical offset and height. The second pass runs in the `layout`
 * block and computes each child's x offset within its row.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.max
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.MeasureScope

class FlowRowMeasurePolicy(
    val spacing: Float,
    val runSpacing: Float
) : IntrinsicMeasurePolicy2 {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val rows = ArrayList<List<LayoutItem>>()
        val rowsVerticalPositions = ArrayList<Int>()
        val rowsHeights = ArrayList<Int>()
        val totalHeight = Ref.IntRef()
        val totalWidth = Ref.IntRef()

        val currentRow = ArrayList<LayoutItem>()
        val currentRowWidth = Ref.IntRef()
        val currentRowHeight = Ref.IntRef()

        // Each child is measured with the parent's constraints. Example with maxWidth 100, spacing
        // 8 and widths 50, 40, 30: 50+8+40=98 fits, but 98+8+30=136 does not, so the third child
        // starts a second row.
        for (i in measurables.indices) {
            val placeable = measurables[i].createSession(constraints)
            // Because of the `isNotEmpty` check, a child wider than maxWidth still goes on its own
            // row instead of flushing an empty row first.
            if (currentRow.isNotEmpty() &&
                currentRowWidth.element + spacing.roundToPx() + placeable.width > constraints.maxWidth
            ) {
                placeRow(
                    rows,
                    totalHeight,
                    this,
                    runSpacing,
                    currentRow,
                    rowsHeights,
                    currentRowHeight,
                    rowsVerticalPositions,
                    totalWidth,
                    currentRowWidth
                )
            }

            // Spacing is added only between children, never before the first child of a row.
            if (currentRow.isNotEmpty()) {
                currentRowWidth.element += spacing.roundToPx()
            }

            currentRow.add(placeable)
            currentRowWidth.element += placeable.width
            currentRowHeight.element = max(currentRowHeight.element, placeable.height)
        }

        if (currentRow.isNotEmpty()) {
            placeRow(
                rows,
                totalHeight,
                this,
                runSpacing,
                currentRow,
                rowsHeights,
                currentRowHeight,
                rowsVerticalPositions,
                totalWidth,
                currentRowWidth
            )
        }

        // Width and height are raised to the minimum constraints; they are not clamped to the
        // maximums here.
        val layoutWidth = max(totalWidth.element, constraints.minWidth)

        return layout(layoutWidth, max(totalHeight.element, constraints.minHeight)) {
            for (rowIndex in rows.indices) {
                val row = rows[rowIndex]
                // Every child except the last carries the trailing spacing, so widths 40 and 30
                // with spacing 8 become 48 and 30, totalling 78.
                val rowSizes = IntArray(row.size) { index ->
                    row[index].width + if (index < row.size - 1) spacing.roundToPx() else 0
                }

                // Both direction branches step x by these padded sizes, which keeps the spacing
                // between neighbours; they differ in starting point and iteration order.
                val childrenX = IntArray(rowSizes.size)

                if (layoutDirection == LayoutDirection.Ltr) {
                    var x = layoutWidth - rowSizes.sum()
                    for (i in rowSizes.indices) {
                        childrenX[i] = x
                        x += rowSizes[i]
                    }
                } else {
                    var x = 0
                    for (i in rowSizes.indices.reversed()) {
                        childrenX[i] = x
                        x += rowSizes[i]
                    }
                }

                for (i in row.indices) {
                    row[i].place(
                        x = childrenX[i],
                        y = rowsVerticalPositions[rowIndex]
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun placeRow(
            rows: ArrayList<List<LayoutItem>>,
            totalHeight: Ref.IntRef,
            scope: MeasureScope,
            runSpacing: Float,
            currentRow: ArrayList<LayoutItem>,
            rowsHeights: ArrayList<Int>,
            currentRowHeight: Ref.IntRef,
            rowsVerticalPositions: ArrayList<Int>,
            totalWidth: Ref.IntRef,
            currentRowWidth: Ref.IntRef
        ) {
            // Run spacing goes only between rows, so one row has no extra vertical gap.
            if (rows.isNotEmpty()) {
                totalHeight.element += with(scope) { runSpacing.roundToPx() }
            }
            // Each new row is appended, as are positions, both in measuring order
            rows.add(currentRow.toList())
            rowsVerticalPositions.add(totalHeight.element)
            rowsHeights.add(currentRowHeight.element)
            totalHeight.element += currentRowHeight.element
            totalWidth.element = max(totalWidth.element, currentRowWidth.element)
            currentRow.clear()
            currentRowHeight.element = 0
            currentRowWidth.element = 0
        }
    }
}
