/*
 * Picks a tween of duration 30 for a false-to-true transition and a tween of duration 75 for every
 * other segment.
 */
package unnamed

import androidx.compose.runtime.Composable

val SpecSelector: @Composable (Transition.Segment<Boolean>) -> FiniteAnimationSpec<Float> = { segment ->
    when {
        segment.isTransitioningTo(
            initialState = false, targetState = true
        ) -> AnimationSpecsKt.tween(duration = 30)
        else -> AnimationSpecsKt.tween(duration = 75)
    }
}
