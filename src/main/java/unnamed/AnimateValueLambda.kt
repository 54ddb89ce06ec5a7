/*
 * Animates viewModel.expandedState from its current float to targetValue. invoke wraps
 * ScrollAnimationLambda in a GuardedBlock tied to the view model's scope, and each animation frame
 * writes the new value back through SetValueLambda.
 */
package unnamed

import androidx.compose.animation.core.Animations

internal class AnimateValueLambda(private val viewModel: AnimatedValueState2, private val targetValue: Float) {

    suspend operator fun invoke() {
        ScopeBuilders.runScoped(
            GuardedBlock(SlotKey.Default, viewModel.scope, ScrollAnimationLambda(viewModel, targetValue), null)
        )
    }

    internal class ScrollAnimationLambda(
        private val viewModel: AnimatedValueState2,
        private val targetValue: Float
    ) : suspend () -> Unit {

        override suspend fun invoke() {
            // Starts from the state's current value with zero initial velocity, so a new run
            // continues from wherever the last one left the value.
            Animations.animate(
                viewModel.expandedState.getFloatValue(),
                targetValue,
                0.0f,
                SpecFactory.createSpec(0.0f, null, 7),
                SetValueLambda(viewModel)
            )
        }

        internal class SetValueLambda(private val viewModel: AnimatedValueState2) : (Float, Float) -> Unit {
            /**
             * Only the animated value is stored; the velocity argument is dropped.
             */
            override fun invoke(float: Float, float2: Float) {
                viewModel.expandedState.setFloatValue(float)
            }
        }

    }
}
