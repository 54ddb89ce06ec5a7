/*
 * Measures every child with the incoming constraints unchanged and places each at offset zero,
 * zero, so the children overlap.
 */
package unnamed

import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.MeasureScope

object ChildrenMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placeables = measurables.fastMap { it.measure(constraints) }

        // The layout size ignores the children's measured sizes.
        return layout(constraints.h(), constraints.g()) {
            placeables.fastForEach { placeable ->
                g(placeable, 0, 0)
            }
        }
    }
}
