/*
 * Measures every child with the incoming constraints and sizes the layout to the widest and
 * tallest child. All children are stacked at the top-left corner.
 */
package unnamed

import kotlin.math.max
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

object MaxSizeMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Long,
    ): MeasureResult {
        val placeables = ArrayList<Placeable>(measurables.size)
        var boxWidth = 0
        var boxHeight = 0
        for (i in measurables.indices) {
            val measurable = measurables[i]
            val placeable = measurable.measure(constraints)
            // For example, children of 40x10 and 20x30 give a 40x30 box.
            boxWidth = max(boxWidth, placeable.width)
            boxHeight = max(boxHeight, placeable.height)
            placeables += placeable
        }
        // With no children, the size falls back to the constraints' minimum; otherwise the loop
        // would leave 0 by 0.
        if (measurables.isEmpty()) {
            boxWidth = Constraints.minWidth(constraints)
            boxHeight = Constraints.minHeight(constraints)
        }
        // Children are placed in list order at (0, 0), so later ones draw over earlier ones.
        return layout(
            boxWidth, boxHeight,
            { for (i in placeables.indices) { it.place(placeables[i], 0, 0) } })
    }
}
