/*
 * Layout policy that sizes content to its min or max intrinsic width, picked by intrinsicSize: Min
 * selects the minimum, any other value, null included, the maximum. measure queries that width at
 * the incoming maximum height and returns constraints fixing the width to it with open height. The
 * intrinsic width queries make the same choice, so parents measuring ahead see the width measure
 * will use. enforceIncoming reports enforceBounds.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.foundation.layout.IntrinsicSize

class IntrinsicSizeModifier : IntrinsicMeasurePolicy() {

    var intrinsicSize: IntrinsicSize? = null

    var enforceBounds: Boolean = false

    override fun measure(
        measurable: Measurable,
        constraints: Long
    ): Long {
        var measuredWidth = if (intrinsicSize == IntrinsicSize.Min) {
            measurable.minIntrinsicWidth(ConstraintsOps.maxHeight(constraints))
        } else {
            measurable.maxIntrinsicWidth(ConstraintsOps.maxHeight(constraints))
        }

        if (measuredWidth < 0) measuredWidth = 0

        if (measuredWidth < 0) LayoutChecks.fail("width must be >= 0")

        return ConstraintsFactory.create(measuredWidth, measuredWidth, 0, Int.MAX_VALUE)
    }

    override fun enforceIncoming(): Boolean = enforceBounds

    override fun maxIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        availableHeight: Int
    ): Int = if (intrinsicSize == IntrinsicSize.Min) {
        measurable.minIntrinsicWidth(availableHeight)
    } else {
        measurable.maxIntrinsicWidth(availableHeight)
    }

    override fun minIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        availableHeight: Int
    ): Int = if (intrinsicSize == IntrinsicSize.Min) {
        measurable.minIntrinsicWidth(availableHeight)
    } else {
        measurable.maxIntrinsicWidth(availableHeight)
    }
}
