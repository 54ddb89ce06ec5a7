/*
 * Converts Compose colours to and from the Long form of Color.value. fromLong reinterprets the
 * Long's bits as the ULong that a Color wraps, so a packed value round-trips exactly, and every
 * reading helper goes through it. Several members are aliases of one value or one function.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Compose colours as their packed Long values (Color.value), the form the flattened callers pass around.
 */
object ColorDefaults {
    @JvmField val Unspecified: Long = Color.Unspecified.value.toLong()
    @JvmField val unspecified: Long = Unspecified
    @JvmField val defaultColor: Long = Unspecified
    @JvmField val DefaultColor: Long = Unspecified
    @JvmField val Transparent: Long = Color.Transparent.value.toLong()
    @JvmField val Black: Long = Color.Black.value.toLong()
    @JvmField val black: Long = Black
    @JvmField val baseColor: Long = Black
    @JvmField val layoutBoundsColor: Long = Color.Red.value.toLong()

    @JvmStatic fun fromLong(color: Long): Color = Color(color.toULong())

    /**
     * Compares the packed bits, which is also what equality of two Color values compares.
     */
    @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b
    @JvmStatic fun isEqual(a: Long, b: Long): Boolean = a == b
    @JvmStatic fun colorEquals(a: Long, b: Long): Boolean = a == b
    @JvmStatic fun isSameColor(a: Long, b: Long): Boolean = a == b

    @JvmStatic fun toText(color: Long): String = fromLong(color).toString()
    @JvmStatic fun asString(color: Long): String = toText(color)
    @JvmStatic fun colorToString(color: Long): String = toText(color)

    @JvmStatic fun alphaOf(color: Long): Float = fromLong(color).alpha
    /**
     * toArgb converts to sRGB and packs 8-bit channels into an Int, so fromLong cannot read this
     * result back.
     */
    @JvmStatic fun toColorInt(color: Long): Int = fromLong(color).toArgb()
    @JvmStatic fun copyWithAlpha(color: Long, alpha: Float): Long = fromLong(color).copy(alpha = alpha).value.toLong()
    @JvmStatic fun copy(color: Long, alpha: Float): Long = copyWithAlpha(color, alpha)
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = copyWithAlpha(color, alpha)
}
