/*
 * Supplies measure policies and child placement for a box-style layout. Two caches, built when the
 * object initializes, map the nine standard alignments to BoxAlignmentPolicy instances: one with
 * min-constraint propagation on and one with it off. getStyle picks a cache by that flag.
 * placeStyledContent places one measured child, letting alignment from the child's parent data
 * override the box's own, and an empty policy sizes a childless layout.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

object BoxLayout {
    /**
     * Ignores its children and reports the smallest size the constraints allow, so minimums of 0
     * by 0 yield a 0 by 0 layout.
     */
    object EmptyMeasurePolicy : MeasurePolicy {
        /**
         * A shared no-op placement block, so no new block is created per measure pass.
         */
        object EmptyPlacementBlock : (Placeable.PlacementScope) -> Unit {
            override fun invoke(scope: Placeable.PlacementScope): Unit = Unit
        }

        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints,
        ) = layout(constraints.minWidth, constraints.minHeight, placementBlock = EmptyPlacementBlock)
    }

    val enabledStyleMap = createStyleMap(matchParentSize = true)
    val disabledStyleMap = createStyleMap(matchParentSize = false)
    val defaultMeasurePolicy = EmptyMeasurePolicy

    /**
     * Emits a layout with no children whose size is the incoming minimum constraints, after the
     * modifier has shaped them.
     */
    @Composable
    fun BottomMenuStyleContent(
        modifier: Modifier,
    ) {
        Layout(
            measurePolicy = defaultMeasurePolicy,
            modifier = modifier,
        )
    }

    /**
     * Example: a 40 by 20 child in a 100 by 60 box with Center lands at (30, 20). Because
     * Alignment.align takes layoutDirection, Start and End positions mirror in right-to-left
     * layouts.
     */
    fun placeStyledContent(
        scope: Placeable.PlacementScope,
        placeable: Placeable,
        measurable: Measurable,
        layoutDirection: LayoutDirection,
        boxWidth: Int,
        boxHeight: Int,
        alignment: Alignment,
    ) {
        // The safe cast yields null for any other parent data, as does a null painterState, and
        // both fall back to the box alignment.
        val boxChildDataNode = measurable.parentData as? ContentModifierNode
        val childAlignment = boxChildDataNode?.painterState ?: alignment

        val space = IntSize(boxWidth, boxHeight)
        val size = IntSize(placeable.width, placeable.height)

        val position = childAlignment.align(size, space, layoutDirection)
        with(scope) { placeable.place(position) }
    }

    /**
     * ResultCache is constructed with 9, the number of entries set below, one per standard
     * alignment, all sharing the same propagate flag.
     */
    fun createStyleMap(matchParentSize: Boolean): ResultCache<Alignment, MeasurePolicy> {
        val cache = ResultCache<Alignment, MeasurePolicy>(9)
        cache.set(
            Alignment.TopStart, BoxAlignmentPolicy(
                horizontalAlignment = Alignment.TopStart,
                propagateMinConstraints = matchParentSize
            )
        )
        cache.set(
            Alignment.TopCenter, BoxAlignmentPolicy(
                horizontalAlignment = Alignment.TopCenter,
                propagateMinConstraints = matchParentSize
            )
        )
        cache.set(
            Alignment.TopEnd, BoxAlignmentPolicy(
                horizontalAlignment = Alignment.TopEnd,
                propagateMinConstraints = matchParentSize
            )
        )
        cache.set(
            Alignment.CenterStart, BoxAlignmentPolicy(
                horizontalAlignment = Alignment.CenterStart,
                propagateMinConstraints = matchParentSize
            )
        )
        cache.set(
            Alignment.Center, BoxAlignmentPolicy(
                horizontalAlignment = Alignment.Center,
                propagateMinConstraints = matchParentSize
            )
        )
        cache.set(
            Alignment.CenterEnd, BoxAlignmentPolicy(
                horizontalAlignment = Alignment.CenterEnd,
                propagateMinConstraints = matchParentSize
            )
        )
        cache.set(
            Alignment.BottomStart, BoxAlignmentPolicy(
                horizontalAlignment = Alignment.BottomStart,
                propagateMinConstraints = matchParentSize
            )
        )
        cache.set(
            Alignment.BottomCenter, BoxAlignmentPolicy(
                horizontalAlignment = Alignment.BottomCenter,
                propagateMinConstraints = matchParentSize
            )
        )
        cache.set(
            Alignment.BottomEnd, BoxAlignmentPolicy(
                horizontalAlignment = Alignment.BottomEnd,
                propagateMinConstraints = matchParentSize
            )
        )
        return cache
    }

    /**
     * When the lookup returns null, for example for a custom alignment, a new policy is built on
     * each call and is not stored.
     */
    fun getStyle(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy {
        val map = if (propagateMinConstraints) {
            enabledStyleMap
        } else {
            disabledStyleMap
        }

        val style = map.get(alignment)
        return style ?: BoxAlignmentPolicy(alignment, propagateMinConstraints)
    }
}
