/*
 * Runs on each frame of a decay animation, keeps the last consumed position in previousValue and
 * passes it to onNewVelocity. The animation is cancelled when onNewVelocity returns true.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlingStepHandler(
    val previousValue: Ref.FloatRef,
    val decayAnimationSpec: DecaySpec,
    val flingDecay: FlingDecay,
    val onNewVelocity: FlingController.StepCallback,
) : (DecayAnimationScope) -> Unit {

    override fun invoke(animateDecay: DecayAnimationScope) {
        val floatValue = (animateDecay.valueState.value as Number).toFloat()
        val delta = floatValue - previousValue.element
        // A step too small to matter skips consumption, but the callback is still invoked with the
        // unchanged position.
        if (!FloatTolerance.isNegligible(delta)) {
            // Stop when the step cannot be fully consumed by the decay target.
            if (!FloatTolerance.isNegligible(delta - DecaySpec.targetDelta(decayAnimationSpec, flingDecay, delta))) {
                animateDecay.cancelAnimation()
                return
            }
            previousValue.element += delta
        }
        if (onNewVelocity.invoke(previousValue.element)) {
            animateDecay.cancelAnimation()
        }
    }
}
