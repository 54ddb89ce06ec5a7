package unnamed

import androidx.compose.ui.graphics.Color

/**
 * NaN or values of 1 and above leave the color as is, so alpha is never raised; 0.5 on alpha 0.8
 * gives 0.4.
 */
fun scaleAlpha(color: Color, alphaPercent: Float): Color {
    if (alphaPercent.isNaN()) return color
    if (alphaPercent >= 1f) return color
    val colorAlpha = color.alpha
    return color.copy(alpha = colorAlpha * alphaPercent)
}
