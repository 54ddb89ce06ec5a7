package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import androidx.compose.animation.core.AnimationScope

/**
 * Advances the animation by one step.
 */
@Suppress("ComplexMethod")
class FloatAnimationStep(
    private val target: Float,
    private val base: Ref.FloatRef,
    private val animationState: CoroutineScopeHolder2,
    private val updater: (Float) -> Unit
) : (AnimationScope) -> Unit {
    override fun invoke(scope: AnimationScope) = with(base) {
        // The target is clamped against the current animated value before the step is computed.
        val clampedTarget = FloatAnimations.clampToTarget(scope.valueState.value.toFloat(), target)
        // element holds the total applied so far, so this is only the part still owed.
        val desiredIncrement = clampedTarget - element

        val consumedDelta = try {
            animationState.scrollBy(desiredIncrement)
        } catch (c: CancellationException) {
            // If the animation is cancelled, the animation needs to be interrupted
            scope.cancelAnimation()
            // A cancelled scroll counts as nothing consumed.
            0f
        }

        updater(consumedDelta)
        // More than 0.5 left over stops the animation; desired 10 with 9 consumed leaves 1.
        val consumed = abs(desiredIncrement - consumedDelta) > 0.5f
        if (consumed || clampedTarget != scope.valueState.value.toFloat()) {
            // Animator has overscrolled, so the animator should be interrupted
            scope.cancelAnimation()
        }
        // Only the amount actually consumed is added, so the next step asks for the rest.
        element += consumedDelta
    }
}
