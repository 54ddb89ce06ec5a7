/*
 * Multiplies a color's alpha by a fraction; a NaN fraction or one of at least one returns the
 * color unchanged.
 */
package unnamed

import androidx.compose.ui.graphics.Color

fun scaleAlpha(color: Color, alphaFraction: Float): Color {
    if (alphaFraction.isNaN()) return color
    if (alphaFraction >= 1f) return color
    return color.copy(alpha = color.alpha * alphaFraction)
}
