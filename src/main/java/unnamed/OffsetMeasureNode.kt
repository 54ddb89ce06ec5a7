/*
 * Compose layout modifier node that measures its child with the incoming constraints and keeps the
 * child's own size. It places the child shifted by xOffset and yOffset, each rounded to whole
 * pixels. useRelativeOffset chooses between SearchResult.placeRelative and SearchResult.place, and
 * both read the offset fields at placement time.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureScope

class OffsetMeasureNode : Modifier.Node(), LayoutModifier {
    var xOffset: Float = 0f
    var yOffset: Float = 0f
    var useRelativeOffset: Boolean = false

    override val isLookaheadEnabled: Boolean
        get() = false

    override fun measure(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.createSession(constraints)
        // The layout reports the child's size unchanged, so the offset moves the content without
        // changing the space it takes.
        return measureScope.layout(placeable.width, placeable.height) {
            if (useRelativeOffset) {
                SearchResult.placeRelative(
                    this,
                    placeable,
                    measureScope.run { xOffset.roundToPx() },
                    measureScope.run { yOffset.roundToPx() })
            } else {
                SearchResult.place(
                    this,
                    placeable,
                    measureScope.run { xOffset.roundToPx() },
                    measureScope.run { yOffset.roundToPx() })
            }
        }
    }
}
