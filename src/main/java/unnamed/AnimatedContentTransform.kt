/*
 * Composable wrapper that scales its content and sets its alpha by comparing two SliderState
 * values. When the two are equal, the content starts at alpha 0 and scale 0.8 and uses 150 ms
 * tweens. Otherwise it starts fully shown at scale 1 and uses 75 ms tweens. Two keyed
 * LaunchedEffects receive effect objects built around the Animatables. The Animatables' current
 * values are read into a graphicsLayer on the Box around the content, next to semantics built from
 * the label and the target state.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.semantics

class AnimatedContentTransform(
    private val targetState: SliderState,
    private val initialState: SliderState,
    private val items: ArrayList<*>,
    private val stateSource: ValueHolder<SliderState>,
    private val label: String
) {
    @Composable
    operator fun invoke(
        content: @Composable () -> Unit
    ) {
        val isAnimating = targetState.equals(initialState)
        // Example: equal states with two non-null items give a 150 ms tween delayed by 75 ms;
        // unequal states give 75 ms with no delay.
        val animDuration = if (isAnimating) 150 else 75
        // No delay unless this is the selected state with other than exactly one present item
        val animDelay = if (isAnimating && items.filterNotNull().size != 1) 75 else 0

        val alphaSpec = tween<Float>(animDuration, animDelay, MotionEasing.fade)
        val onFinished = remember(targetState, stateSource) {
            TransitionEndAction(targetState, stateSource)
        }
        // remember has no keys here, so the first start value is kept and a later change of
        // isAnimating does not reset alpha at this line.
        val alpha = remember { Animatable(if (!isAnimating) 1.0f else 0.0f) }
        val alphaEffect = remember(alpha, isAnimating, alphaSpec, onFinished) {
            AlphaTransitionEffect(alpha, isAnimating, alphaSpec, onFinished)
        }
        // Keyed on isAnimating and the remembered effect, so the effect restarts whenever either
        // one changes, for example when the tween spec or the finish action is rebuilt.
        LaunchedEffect(isAnimating, alphaEffect)

        val scaleSpec = tween<Float>(animDuration, animDelay, MotionEasing.scale)
        val scale = remember { Animatable(if (isAnimating) 0.8f else 1.0f) }
        val scaleEffect = remember(scale, isAnimating, scaleSpec) {
            ScaleTransitionEffect(scale, isAnimating, scaleSpec)
        }
        LaunchedEffect(isAnimating, scaleEffect)

        val semanticsProperties = remember(isAnimating, label, targetState) {
            TransitionSemantics(isAnimating, label, targetState)
        }
        Box(
            modifier = Modifier
                .graphicsLayer(scaleX = scale.value, scaleY = scale.value, alpha = alpha.value)
                .semantics(mergeDescendants = false, properties = semanticsProperties)
        ) {
            content()
        }
    }
}
