/*
 * Paints with one fixed color, scaled by alpha when alpha is not 1. Equality and hashing both
 * follow that color.
 */
package unnamed

/**
 * Represents a brush from a single [color].
 */
class SolidColor(val color: Long) : a01() {

    override fun a(alpha: Float, size: Long, paint: ce7) {
        paint.p(1.0f)

        val c = color
        // When alpha is exactly 1, the color is used unchanged and no ep1 call is made.
        val colorWithAlpha = if (alpha != 1f) ep1.b(c, ep1.d(c) * alpha) else c

        paint.c(colorWithAlpha)

        // Any value returned by f is replaced with null so only the color applies.
        if (paint.f() != null) {
            paint.e(null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SolidColor) return false
        // Colors are compared through ep1.c, not with plain Long equality.
        if (!ep1.c(this.color, other.color)) return false
        return true
    }

    override fun hashCode(): Int {
        return this.color.hashCode()
    }

    override fun toString(): String {
        return "SolidColor(value=" + ep1.i(this.color) + ')'
    }
}
