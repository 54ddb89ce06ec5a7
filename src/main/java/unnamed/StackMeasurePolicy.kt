/*
 * Stacks all children at x zero, each measured with the incoming constraints, and centres them
 * vertically. The layout takes the full max width and the tallest child's height, but never less
 * than a minimum. It tracks the highest first baseline and the lowest last baseline across
 * children to tell one text line from several.
 */
package unnamed

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max

object StackMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = ArrayList<Placeable>(measurables.size)
        // Int.MIN_VALUE means no baseline yet, matching what Compose returns for a child without
        // that line.
        var firstBaseline = Int.MIN_VALUE
        var lastBaseline = Int.MIN_VALUE
        var maxHeight = 0
        for (i in 0 until measurables.size) {
            val placeable = measurables[i].measure(constraints)
            placeables.add(placeable)
            if (placeable[FirstBaseline] != Int.MIN_VALUE &&
                (firstBaseline == Int.MIN_VALUE || placeable[FirstBaseline] < firstBaseline)
            ) {
                firstBaseline = placeable[FirstBaseline]
            }
            if (placeable[LastBaseline] != Int.MIN_VALUE &&
                (lastBaseline == Int.MIN_VALUE || placeable[LastBaseline] > lastBaseline)
            ) {
                lastBaseline = placeable[LastBaseline]
            }
            maxHeight = max(maxHeight, placeable.height)
        }
        // Taller minimum height when the content spans more than one text line
        val multiLine = firstBaseline != lastBaseline &&
                firstBaseline != Int.MIN_VALUE && lastBaseline != Int.MIN_VALUE
        // Example: baselines 20 and 60 give at least 68dp, while one line or no baselines give at
        // least 48dp; a taller child's height wins.
        val height = max((if (multiLine) 68.dp else 48.dp).roundToPx(), maxHeight)
        return layout(constraints.maxWidth, height) {
            for (i in 0 until placeables.size) {
                val placeable = placeables[i]
                // Integer division: height 48 and a 31-tall child give offset 8, leaving the odd
                // pixel below.
                placeable.placeRelative(0, (height - placeable.height) / 2)
            }
        }
    }
}
