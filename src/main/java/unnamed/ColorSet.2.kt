/*
 * Holds four colors packed as Long values. copy replaces only the colors it is given. Equality and
 * hashing take in all four colors. Because 16 is the keep-current marker in copy, a color whose
 * value is 16 can never be set through copy.
 */
package unnamed

class ColorSet2(
    @JvmField val primary: Long,
    @JvmField val secondary: Long,
    @JvmField val tertiary: Long,
    @JvmField val background: Long,
) {

    /** An argument of 16 keeps the current color. */
    fun copy(primary: Long, secondary: Long, tertiary: Long, background: Long): ColorSet2 {
        // For example, copy(16, 5, 16, 16) keeps primary, tertiary and background and sets only
        // secondary to 5.
        val newPrimary = if (primary != 16L) primary else this.primary
        val newSecondary = if (secondary != 16L) secondary else this.secondary
        val newTertiary = if (tertiary != 16L) tertiary else this.tertiary
        val newBackground = if (background != 16L) background else this.background
        return ColorSet2(newPrimary, newSecondary, newTertiary, newBackground)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ColorSet2) {
            // Each pair is compared through ep1.c, not ==, and the first pair that fails returns
            // false.
            if (!ep1.c(primary, other.primary)) {
                return false
            }
            if (!ep1.c(secondary, other.secondary)) {
                return false
            }
            if (!ep1.c(tertiary, other.tertiary)) {
                return false
            }
            if (!ep1.c(background, other.background)) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Primary, secondary and tertiary are folded with multiplier 31 through
        // UlongHasher.combine, then background's hash is added without another multiply.
        val combined = UlongHasher.combine(UlongHasher.combine(primary.hashCode() * 31, 31, secondary), 31, tertiary)
        return background.hashCode() + combined
    }
}
