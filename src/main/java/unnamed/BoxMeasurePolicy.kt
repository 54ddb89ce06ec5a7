/*
 * Sizes a node from its constraints alone; the measurables are never read and the placement block
 * is empty.
 */
package unnamed

import androidx.compose.ui.node.Owner

object BoxMeasurePolicy : IntrinsicMeasurePolicy2 {
    override fun Owner.measure(measurables: List<Measurable>, constraints: Constraints2): MeasureResult {
        // Each axis uses the maximum when it is fixed and 0 otherwise.
        var width = if (hasFixedWidth(constraints)) {
            maxWidth(constraints)
        } else {
            0
        }
        var height = if (hasFixedHeight(constraints)) {
            maxHeight(constraints)
        } else {
            0
        }
        return layout(width, height) { }
    }
}
