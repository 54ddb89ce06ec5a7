/*
 * Lays out a child that may be wider than its slot and scrolls it horizontally. Measuring either
 * keeps the incoming constraints or lifts the width limit, then reports a width capped at
 * maxWidth. Placing computes the cursor bounds, passes them to scrollerPosition with the viewport
 * and content widths, and shifts the child left by the scroller's current value.
 */
package unnamed

import kotlin.math.roundToInt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollConfig

data class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollConfig,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> TextSelectionMapper?
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // When G of maxHeight is below maxWidth the child keeps the given constraints; otherwise
        // its width is unbounded.
        val childConstraints = if (measurable.G(constraints.maxHeight) < constraints.maxWidth) {
            constraints
        } else {
            constraints.copy(maxWidth = Int.MAX_VALUE)
        }
        val placeable = measurable.H(childConstraints)
        val width: Int = minOf(placeable.width, constraints.maxWidth)
        return layout(width, placeable.height) {
            val cursorBounds = selectionCenterX(
                this@measure,
                cursorOffset,
                transformedText,
                textLayoutResultProvider()?.textLayout,
                this@measure.layoutDirection == LayoutDirection.Rtl,
                placeable.width
            )
            scrollerPosition.update(Orientation.Horizontal, cursorBounds, width, placeable.width)
            // The value is rounded and negated, so 120.4 places the child at x = -120.
            placeable.placeAt(-scrollerPosition.scroller.currentValue().roundToInt(), 0)
        }
    }
}
