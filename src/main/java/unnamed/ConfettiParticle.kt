/*
 * Holds one confetti piece with a mutable position, a vertical speed, a color and a horizontal
 * speed.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class ConfettiParticle(
    var x: Float,
    var y: Float,
    val color: Color,
    var velocityY: Float,
    val velocityX: Float,
)
