/*
 * Handles one animation frame. It clamps the animated value to maxDelta on maxDelta's side, passes
 * the part not yet applied to decay.consume, and cancels the animation if decay took less than
 * offered or clamping changed the value. accumulated carries the running total between frames.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ScrollDeltaHandler(
    val maxDelta: Float,
    val accumulated: Ref.FloatRef,
    val decay: RetryFlow
) : (AnimationHandle) -> Unit {
    override fun invoke(scope: AnimationHandle) {
        // For example, with maxDelta 10 and a value of 14 the target is 10, and the frame is then
        // cancelled. A maxDelta of 0 always gives a target of 0.
        val target = if (maxDelta > 0f) {
            val current = (scope.valueState.value as Number).toFloat()
            if (current > maxDelta) maxDelta else current
        } else if (maxDelta < 0f) {
            val current = (scope.valueState.value as Number).toFloat()
            if (current < maxDelta) maxDelta else current
        } else {
            0f
        }
        val left = target - accumulated.element
        val consumed = decay.consume(left)
        if (consumed != left || target != (scope.valueState.value as Number).toFloat()) {
            scope.cancel()
        }
        // The full difference is added even when decay consumed less, so accumulated always ends
        // up equal to target.
        accumulated.element += left
    }
}
