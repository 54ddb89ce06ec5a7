/*
 * Describes how foreground content is painted as a color, alpha and optional shader. Unspecified
 * is the empty value, with an unspecified color, NaN alpha and no shader, and orElse and merge let
 * a specified style win over it.
 */
package unnamed

import androidx.compose.ui.graphics.Color

interface ForegroundStyle {

    fun getColor(): Color

    fun getAlpha(): Float

    fun getShader(): ShaderSource?

    fun orElse(other: () -> ForegroundStyle): ForegroundStyle =
        if (this != Unspecified) this else other()

    /**
     * A ColorBrush wins over a non-ColorBrush on either side, and with neither, other wins unless
     * it is Unspecified. With two ColorBrushes, the result takes other's size and its
     * resolveLazyBorders, unless that is NaN: then this style's alpha is used, so NaN with a this
     * alpha of 0.5 gives 0.5.
     */
    fun merge(other: ForegroundStyle): ForegroundStyle {
        val aOther = other is ColorBrush
        val aThis = this is ColorBrush

        return when {
            aOther && aThis -> {
                val otherColor = other as ColorBrush
                ColorBrush(
                    otherColor.size,
                    otherColor.resolveLazyBorders.let { if (it.isNaN()) getAlpha() else it }
                )
            }

            aOther && !aThis -> other
            !aOther && aThis -> this
            else -> other.orElse { this }
        }
    }

    object Unspecified : ForegroundStyle {

        override fun getColor(): Color {
            return Color.Unspecified
        }

        override fun getAlpha(): Float {
            return Float.NaN
        }

        override fun getShader(): ShaderSource? {
            return null
        }
    }
}
