/*
 * Holds five packed color values for a splash gradient and gives them value semantics. equals
 * compares each pair through ColorDefaults.colorEquals, hashCode folds the first four through
 * nested UlongHasher.mixHash calls, each passed 31, then adds the fifth's hash, and toString
 * renders each color with ColorDefaults.colorToString.
 */
package unnamed

class SplashStyle(
    val horizontalStartingColor: Long,
    val horizontalCenterColor: Long,
    val horizontalEndingColor: Long,
    val topRightCornerGradientColor: Long,
    val topRightCornerGradientEndingColor: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplashStyle) return false

        // Fields are checked in declaration order, and the first mismatch returns false.
        if (!ColorDefaults.colorEquals(horizontalStartingColor, other.horizontalStartingColor)) return false
        if (!ColorDefaults.colorEquals(horizontalCenterColor, other.horizontalCenterColor)) return false
        if (!ColorDefaults.colorEquals(horizontalEndingColor, other.horizontalEndingColor)) return false
        if (!ColorDefaults.colorEquals(topRightCornerGradientColor, other.topRightCornerGradientColor)) return false
        if (!ColorDefaults.colorEquals(topRightCornerGradientEndingColor, other.topRightCornerGradientEndingColor)) return false

        return true
    }

    override fun hashCode(): Int {
        // The innermost call starts from the first color's hash times 31, and the outer calls take
        // the second, third and fourth colors in turn.
        val result = UlongHasher.mixHash(
            UlongHasher.mixHash(
                UlongHasher.mixHash(
                    horizontalStartingColor.hashCode() * 31,
                    31,
                    horizontalCenterColor
                ), 31, horizontalEndingColor
            ), 31, topRightCornerGradientColor
        )

        // The fifth color's hash is added without a further multiply.
        return topRightCornerGradientEndingColor.hashCode() + result
    }

    override fun toString(): String {
        // These locals shadow the properties, so this. is needed to read the raw Long values.
        val horizontalStartingColor = ColorDefaults.colorToString(this.horizontalStartingColor)
        val horizontalCenterColor = ColorDefaults.colorToString(this.horizontalCenterColor)
        val horizontalEndingColor = ColorDefaults.colorToString(this.horizontalEndingColor)
        val topRightCornerGradientColor = ColorDefaults.colorToString(this.topRightCornerGradientColor)
        val topRightCornerGradientEndingColor = ColorDefaults.colorToString(this.topRightCornerGradientEndingColor)

        return "SplashStyle(horizontalStartingColor=${horizontalStartingColor}, horizontalCenterColor=${horizontalCenterColor}, horizontalEndingColor=${horizontalEndingColor}, topRightCornerGradientColor=${topRightCornerGradientColor}, topRightCornerGradientEndingColor=${topRightCornerGradientEndingColor})"
    }
}
