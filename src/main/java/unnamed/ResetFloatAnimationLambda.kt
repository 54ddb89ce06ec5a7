/*
 * Suspends while the captured Float Animatable animates back to 0f with the default animation
 * spec.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

import kotlinx.coroutines.CoroutineScope

class ResetFloatAnimationLambda(private val animatable: Animatable<Float, AnimationVector1D>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        animatable.animateTo(0f)
    }
}
