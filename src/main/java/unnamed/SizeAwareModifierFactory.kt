/*
 * Composable that turns a size source into an animated size for a modifier. The source becomes a
 * remembered derived state, an Animatable starts at its first value, and a launched effect hands
 * both to animateToTarget; modifierFactory then receives a provider built on the animation's
 * state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

class SizeAwareModifierFactory(
    private val sizeProvider: () -> PackedSize,
    private val modifierFactory: (() -> PackedSize) -> Modifier
) {
    @Composable
    operator fun invoke(
        modifier: Modifier
    ): Modifier {
        val targetValue = remember { MutableStateFactory.derivedState(sizeProvider) }
        val animatedValue =
            remember { Animatable(targetValue.value, SizeVectorConverter, SizeVisibilityThreshold) }

        LaunchedEffect(Unit) {
            animateToTarget(
                targetValue = targetValue,
                animatedValue = animatedValue
            )
        }

        // Remembered per animation state object, so the provider is rebuilt only when that object
        // changes.
        val sizeProvider = remember(animatedValue.animationState) {
            AnimatedValueProvider(animatedValue.animationState)
        }

        return modifierFactory(sizeProvider)
    }


}
