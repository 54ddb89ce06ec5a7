/*
 * Pairs an alpha value with the finite animation spec used to animate a fade.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec

data class Fade(
    val alpha: Float,
    val animationSpec: FiniteAnimationSpec<Float>
)
