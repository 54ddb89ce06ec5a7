package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Modifier node that, while attached and enabled through [IconWrapperDefaults.key_always_visible],
 * enlarges the layout to at least [IconWrapperDefaults.defaultIconSize] and centers the content
 * inside it.
 */
class AlignmentPaddingNode : Modifier.Node(), CompositionLocalConsumerModifierNode, LayoutModifierNode {

    /**
     * Measures the wrapped content. If `keepAlwaysVisible` is enabled, the width and height of the
     * layout are at least those of `defaultIconSize`.
     *
     * @return A [MeasureResult] that reports the final size and positioning of the layout.
     */
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The isAttached check comes first, so the composition local is never read from a detached
        // node.
        val keepAlwaysVisible =
            isAttached && currentValueOf(IconWrapperDefaults.key_always_visible)
        val defaultIconSize = IconWrapperDefaults.defaultIconSize

        // Measure the content with full constraints so text/label keeps its size
        val placeable = measurable.measure(constraints)
        // Only ever grows the box: content larger than the default icon keeps its own size, and
        // both dimensions are handled independently.
        val wrapWidth = if (keepAlwaysVisible)
            maxOf(placeable.width, defaultIconSize.width.roundToPx())
        else placeable.width

        val wrapHeight = if (keepAlwaysVisible)
            maxOf(placeable.height, defaultIconSize.height.roundToPx())
        else placeable.height

        // The reported size may exceed constraints.maxWidth or maxHeight when the default icon is
        // larger than the allowed space.
        return layout(wrapWidth, wrapHeight) {
            // center the text (or original placeable) inside the (possibly larger) box
            val x = ((wrapWidth - placeable.width) / 2f).roundToInt()
            // Example: box 48, content 20 gives (48 - 20) / 2 = 14; with content 21, 13.5 rounds
            // to 14, so an odd leftover goes to the start side.
            val y = ((wrapHeight - placeable.height) / 2f).roundToInt()
            placeable.place(x, y)
        }
    }
}
