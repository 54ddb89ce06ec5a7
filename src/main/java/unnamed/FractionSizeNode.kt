/*
 * Layout modifier node that fixes the child's width to an observed integer state times scale. The
 * incoming height constraints are kept unchanged. The node reports the child's measured size and
 * places the child at the origin.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.Placeable

class FractionSizeNode : Modifier.Node, LayoutModifier {
    @JvmField
    var scale: Float = 0f

    @JvmField
    var fraction: MutableIntState? = null

    constructor() : super() {
        throw NullPointerException()
    }

    constructor(i: Int) : super()

    override fun measure(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {
        val t: State<Int>? = fraction

        // Calculate the target size based on the fraction
        val targetSize = if (t != null && t.value != Int.MAX_VALUE) {
            Math.round(t.value * scale)
        } else {
            Int.MAX_VALUE
        }

        // Fall back to the incoming constraints when there is no target size
        val w = if (targetSize != Int.MAX_VALUE) targetSize else Constraints.minWidth(constraints)
        val h = Constraints.minHeight(constraints)

        // With a target, min and max width are both the target, which forces an exact width such
        // as 100; without one, the incoming width range passes through.
        val v = ConstraintsFactory.create(
            w,
            if (targetSize == Int.MAX_VALUE) Constraints.maxWidth(constraints) else targetSize,
            h,
            Constraints.maxHeight(constraints)
        )

        // Measure the child with the new constraints
        val placeable = measurable.measure(v)

        return scope.layout(placeable.width, placeable.height) {
            Placeable.PlacementScope.placeAt(this, placeable, 0, 0)
        }
    }
}
