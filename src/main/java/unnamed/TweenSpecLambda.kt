/*
 * Supplies a transition spec that animates every segment, whatever its states, with a 150
 * millisecond tween using the default easing.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

private object TweenSpecLambda {
    val TWEEN_SPEC: @Composable Transition.Segment<Any?>.() -> FiniteAnimationSpec<Any?> = { tween(150) }
}
