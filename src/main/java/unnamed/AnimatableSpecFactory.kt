/*
 * Declares a suspending animate on CoroutineScopeHolder that hands values of type T to block.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

interface AnimatableSpecFactory<T, V : AnimationVector> {
    suspend fun CoroutineScopeHolder.animate(
        initialValue: Float?,
        targetValue: Float?,
        block: (T) -> Unit
    )
}
