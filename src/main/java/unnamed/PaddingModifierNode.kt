/*
 * Layout modifier that adds fixed padding around a single child. measure converts each Dp side to
 * pixels. It shrinks the incoming constraints by the horizontal and vertical totals and measures
 * the child with them. It then reports the child's size plus the padding, clamped back into the
 * incoming constraints. Finally it places the child at the start and top padding offset.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

/** Padding modifier node class. */
class PaddingModifierNode(
    var paddingStart: Dp,
    var paddingTop: Dp,
    var paddingEnd: Dp,
    var paddingBottom: Dp,
    var isRtl: Boolean,
) : Modifier.Node(), LayoutModifierNode {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val horizontal = paddingStart.roundToPx() + paddingEnd.roundToPx()
        val vertical = paddingTop.roundToPx() + paddingBottom.roundToPx()

        // The child's min and max are both reduced by the padding. For example, 8 px start plus 8
        // px end takes 16 off each width bound.
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        // Clamping means the reported size can be smaller than the child plus padding when the
        // incoming max is tight.
        return layout(
            constraints.constrainWidth(placeable.width + horizontal),
            constraints.constrainHeight(placeable.height + vertical),
        ) {
            // placeRelative mirrors the x offset when the scope's layout direction is
            // right-to-left. place always puts the start padding on the left.
            if (isRtl) {
                placeable.placeRelative(
                    paddingStart.roundToPx(),
                    paddingTop.roundToPx(),
                )
            } else {
                placeable.place(
                    paddingStart.roundToPx(),
                    paddingTop.roundToPx(),
                )
            }
        }
    }
}
