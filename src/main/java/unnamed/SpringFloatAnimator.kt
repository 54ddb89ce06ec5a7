/*
 * Runs a float animation through FloatAnimations.animateWithVelocity with the given spring spec
 * and a new float state built from 0 toward end.
 */
package unnamed

class SpringFloatAnimator(val animationState: SpringSpec2) :
    AnimatableSpecFactory<Float, FloatVector1D> {

    override suspend fun animate(
        scope: CoroutineScopeHolder2,
        start: Float,
        end: Float,
        onIterationCountUpdated: (Float) -> Unit
    ): AnimationResult<Float, FloatVector1D> {
        val floatAnimationState = AnimationStates.createFloatState(0f, end, 28)

        // The passed value keeps start's magnitude but takes end's sign. Start -5 with end 10
        // gives 5, and end 0 gives 0.
        val distance = Math.abs(start)

        return FloatAnimations.animateWithVelocity(
            scope,
            Math.signum(end) * distance,
            start,
            floatAnimationState,
            animationState,
            onIterationCountUpdated
        )
    }
}
