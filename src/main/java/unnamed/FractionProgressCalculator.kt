/*
 * Computes how far the offset has moved from the current anchor toward the target anchor, as a
 * fraction snapped to 0 below 1e-6 and to 1 above 0.999999.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FractionProgressCalculator(@JvmField val animationState: DraggableAnchorState<Any?>) : Lambda<Float>(0),
    Function0<Float> {
    override fun invoke(): Float {
        val state = animationState
        var start = state.anchors().positionOf(state.currentValueState.getValue())
        var end = state.anchors().positionOf(state.targetValueState.getValue()) - start
        var currentAnimatable = Math.abs(end)
        // Anchors within 1e-6 of each other, or a NaN distance, count as fully complete.
        if (currentAnimatable.isNaN() || Math.abs(end) <= 1.0E-6f) {
            return 1.0f
        } else {
            // E.g. current at 0, target at 100, offset 25 gives 0.25; current at 100, target at 0,
            // offset 75 gives -25 / -100 = 0.25.
            currentAnimatable = (state.requireOffset() - start) / end
            if (currentAnimatable < 1.0E-6f) {
                return 0.0f
            }
            end = 0.999999f
            if (currentAnimatable > end) {
                currentAnimatable = 1.0f
            }
            return currentAnimatable
        }
    }
}
