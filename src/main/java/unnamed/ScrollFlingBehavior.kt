/*
 * Fling behavior that animates a scroll from its initial velocity. It chooses between a decay
 * animation and a spring, depending on whether the figure computed through the provider reaches
 * the target offset. fling runs the animation inside withContext, reports each frame through
 * onFrame, and turns the resulting state into its return value. Equality and hashing cover
 * converter, provider and spec together.
 */
package unnamed

import androidx.compose.foundation.gestures.i
import kotlin.math.abs

class ScrollFlingBehavior(
    val converter: FloatConverter,
    val provider: ValueProvider2<Float>,
    val spec: SizedValue,
) : FlingHandler {

    val decayBehavior: i.b = i.c

    override suspend fun fling(scope: ScrollSession.Scope, initialVelocity: Float, onFrame: (Float) -> Unit): Float {
        val result = runFlingAnimation(scope, initialVelocity, onFrame)
        // Returns 0 when the result's remainingOffset is zero; otherwise it returns the value held
        // by the result's animation state.
        return if (result.remainingOffset != 0.0f) result.state.value else 0.0f
    }

    suspend fun runFlingAnimation(scope: CoroutineScopeHolder2, velocity: Float, onFrame: (Float) -> Unit): FlingResult {
        val result = CoroutineLauncher.withContext(decayBehavior) {
            // The velocity is passed in the offset slot and as the velocity, so the
            // decay-or-spring choice is made against the fling velocity itself.
            val state = animateWithDecayOrSpring(this@ScrollFlingBehavior, scope, velocity, velocity, onFrame)
            FlingResult(state.value, state)
        }
        // After the animation returns normally, the frame callback gets one final call with zero.
        onFrame(0.0f)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other is ScrollFlingBehavior) {
            if (other.spec == spec && other.provider == provider && other.converter == converter) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Standard 31-based mix over the same three fields that equals compares, i.e. (spec*31 +
        // provider)*31 + converter.
        val specHash = spec.hashCode() * 31
        val providerHash = (provider.hashCode() + specHash) * 31
        return converter.hashCode() + providerHash
    }

    companion object {

        // Uses decay when the decayed distance reaches the offset, a spring otherwise.
        @JvmStatic
        suspend fun animateWithDecayOrSpring(
            behavior: ScrollFlingBehavior,
            scope: CoroutineScopeHolder2,
            offset: Float,
            velocity: Float,
            onFrame: (Float) -> Unit,
        ): FloatAnimationState {
            // A zero offset or zero velocity skips the decay-or-spring choice and builds a state
            // directly from the inputs.
            if (abs(offset) == 0.0f || abs(velocity) == 0.0f) {
                return floatAnimationState(offset, velocity, 28)
            }
            val provider = behavior.provider
            // Combines the provider's value with a zero start and the velocity, giving the figure
            // compared against the offset.
            val decayVelocity = provider.provide()
                .combine(FloatVector1D(0.0f), FloatVector1D(velocity))
                .value
            // For example, offset 300 and a combined result of -450 gives 450 >= 300, so decay is
            // used; a result of 200 picks the spring built from spec.
            val animator: FloatAnimator = if (abs(decayVelocity) >= abs(offset)) {
                DecayAnimator(provider)
            } else {
                SpringAnimator(behavior.spec)
            }
            return animator.animate(scope, offset, velocity, onFrame).state
        }
    }
}
