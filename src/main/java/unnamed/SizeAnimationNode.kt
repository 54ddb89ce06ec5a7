/*
 * A layout modifier node that measures its child and places it offset along one axis by an
 * animation state. On each eligible measure pass, it asks targetSizeProvider for anchors and a
 * target value, computed from the child's measured size and the constraints. When the anchors
 * differ from the stored ones, it stores them. It then snaps the state straight to the target, or
 * only updates the target if the state's drag mutex cannot be locked. Lookahead passes place the
 * child at the target's anchor position, while normal passes use the state's current offset.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

class SizeAnimationNode<T>(
    var animationState: OffsetState<T>,
    var targetSizeProvider: (IntSize, Constraints) -> Pair<ValueScale<T>, T>,
    var orientation: Orientation
) : Modifier.Node(), LayoutModifierNode {
    /**
     * Becomes true after the first lookahead pass, so only that lookahead recomputes anchors,
     * while normal passes always recompute. onReset clears it when the node is reused.
     */
    private var measuredOnce = false

    override fun onReset() {
        measuredOnce = false
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable: Placeable = measurable.measure(constraints)
        if (!isLookingAhead || !measuredOnce) {
            val sizeTracker: Pair<ValueScale<T>, T> = targetSizeProvider.invoke(
                IntSize(placeable.width, placeable.height),
                constraints
            )
            val targetSize: ValueScale<T> = sizeTracker.first
            val schedule: T = sizeTracker.second
            if (animationState.anchors != targetSize) {
                animationState.anchorsState.value = targetSize
                // Snap right away unless the state is locked; otherwise only record the target
                val mutex = animationState.dragMutex.mutex
                // tryLock avoids suspending inside measure. If the lock is held elsewhere, the
                // state is not snapped and the new target is only recorded.
                val snapped = mutex.tryLock()
                if (snapped) {
                    try {
                        animationState.snapTo(schedule)
                    } finally {
                        mutex.unlock(null)
                    }
                }
                if (!snapped) {
                    animationState.updateTarget(schedule)
                }
            }
        }

        measuredOnce = measuredOnce || isLookingAhead
        return layout(placeable.width, placeable.height) {
            // Only the axis named by orientation receives the offset, and the other axis stays 0.
            // Example: Vertical with an offset of 12.6 places the child at (0, 13).
            val layoutOffset = if (isLookingAhead) {
                animationState.anchors.positionOf(animationState.targetState.value)
            } else {
                animationState.requireOffset()
            }
            val layoutWidth = if (orientation == Orientation.Horizontal) layoutOffset else 0f
            val layoutHeight = if (orientation == Orientation.Vertical) layoutOffset else 0f
            placeable.place(
                x = layoutWidth.roundToInt(),
                y = layoutHeight.roundToInt()
            )
        }
    }
}
