/*
 * Layout modifier that bounds a child's size by optional Dp minimums and maximums, where NaN means
 * unspecified. resolveConstraints turns the four values into pixel Constraints. measure either
 * clamps those into the incoming constraints or merges them, letting the incoming side fill
 * whichever bounds are unspecified. It then measures the child and sizes itself to the child. The
 * intrinsic methods reuse the same resolved constraints: they return a fixed size directly, or
 * otherwise clamp the child's intrinsic answer.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

/** Defines the size range for the modified layout. */
class SizeRangeModifierNode(
    var minWidth: Dp,
    var minHeight: Dp,
    var maxWidth: Dp,
    var maxHeight: Dp,
    var matchIncomingConstraints: Boolean,
) : Modifier.Node(), LayoutModifierNode {
    /**
     * Resolves to pixels. An unspecified max becomes Constraints.Infinity, an unspecified min
     * becomes 0, and negative values are raised to 0.
     */
    fun Density.resolveConstraints(): Constraints {
        val fixedMaxWidth =
            if (maxWidth.value.isNaN()) Constraints.Infinity else maxWidth.roundToPx().coerceAtLeast(0)
        val fixedMaxHeight =
            if (maxHeight.value.isNaN()) Constraints.Infinity else maxHeight.roundToPx().coerceAtLeast(0)
        val requestedMinWidth = if (minWidth.value.isNaN()) 0 else minWidth.roundToPx().coerceAtLeast(0)
        // An unbounded minimum falls back to 0
        val fixedMinWidth =
            (if (requestedMinWidth > fixedMaxWidth) {
                fixedMaxWidth
            } else {
                requestedMinWidth
            }).let { if (it != Constraints.Infinity) it else 0 }
        val requestedMinHeight = if (minHeight.value.isNaN()) 0 else (minHeight.roundToPx().coerceAtLeast(0))
        val fixedMinHeight =
            (if (requestedMinHeight > fixedMaxHeight) fixedMaxHeight else requestedMinHeight)
                .let { if (it != Constraints.Infinity) it else 0 }
        return Constraints(
            fixedMinWidth,
            fixedMaxWidth,
            if (minHeight.value.isNaN()) 0 else fixedMinHeight,
            fixedMaxHeight,
        )
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Re-resolved on every pass, because the Dp fields are mutable vars.
        val wrapped = resolveConstraints()

        // If we are supposed to match the incoming constraints, constrain the calculated
        // constraints within the incoming constraints. Otherwise, use the calculated
        // constraints directly.
        val wrappedConstraints =
            if (matchIncomingConstraints) {
                // Coerces the resolved bounds into the incoming ones, so the incoming constraints
                // win any conflict.
                constraints.constrain(wrapped)
            } else {
                // by default we clamp using the min/max values provided
                val minWidthToUse =
                    if (minWidth.value.isNaN()) {
                        // An unspecified min takes the incoming min, but never above the resolved
                        // max. For example, incoming min 150 with max 100 gives 100.
                        minOf(constraints.minWidth, wrapped.maxWidth)
                    } else {
                        wrapped.minWidth
                    }
                val maxWidthToUse =
                    if (maxWidth.value.isNaN()) {
                        // An unspecified max takes the incoming max, but never below the resolved
                        // min.
                        maxOf(constraints.maxWidth, wrapped.minWidth)
                    } else {
                        wrapped.maxWidth
                    }
                val minHeightToUse =
                    if (minHeight.value.isNaN()) {
                        minOf(constraints.minHeight, wrapped.maxHeight)
                    } else {
                        wrapped.minHeight
                    }
                val maxHeightToUse =
                    if (maxHeight.value.isNaN()) {
                        maxOf(constraints.maxHeight, wrapped.minHeight)
                    } else {
                        wrapped.maxHeight
                    }

                Constraints(
                    minWidth = minWidthToUse,
                    maxWidth = maxWidthToUse,
                    minHeight = minHeightToUse,
                    maxHeight = maxHeightToUse,
                )
            }

        val placeable = measurable.measure(wrappedConstraints)
        // The reported size is exactly the child's measured size, placed at the origin.
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        val wrapped = resolveConstraints()
        // A fixed width, where min equals max, is returned without querying the child.
        return if (wrapped.hasFixedWidth) {
            wrapped.maxWidth
        } else
            wrapped.constrainWidth(
                measurable.minIntrinsicWidth(
                    if (!matchIncomingConstraints) wrapped.constrainHeight(height) else height
                )
            )
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        val wrapped = resolveConstraints()
        return if (wrapped.hasFixedWidth) {
            wrapped.maxWidth
        } else
            wrapped.constrainWidth(
                measurable.maxIntrinsicWidth(
                    if (!matchIncomingConstraints) wrapped.constrainHeight(height) else height
                )
            )
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        val wrapped = resolveConstraints()
        // The height intrinsics mirror the width ones, with the child's width clamped into this
        // node's width range.
        return if (wrapped.hasFixedHeight) {
            wrapped.maxHeight
        } else
            wrapped.constrainHeight(
                measurable.minIntrinsicHeight(
                    if (!matchIncomingConstraints) wrapped.constrainWidth(width) else width
                )
            )
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        val wrapped = resolveConstraints()
        return if (wrapped.hasFixedHeight) {
            wrapped.maxHeight
        } else
            wrapped.constrainHeight(
                measurable.maxIntrinsicHeight(
                    if (!matchIncomingConstraints) wrapped.constrainWidth(width) else width
                )
            )
    }
}
