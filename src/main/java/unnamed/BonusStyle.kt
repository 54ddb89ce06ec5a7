package unnamed

class BonusStyle @JvmOverloads constructor(
    val borderColor: Long,
    val cardShape: CardShape,
    val progressBarForegroundColor: Long,
    val progressBarBackgroundColor: Long,
    val progressBarShape: ButtonStyle,
    val emptyStateTextColor: Long = ColorDefaults.unspecified
) {
    /**
     * The three dimensions are fixed for every instance, yet equals, hashCode and toString still
     * include them, so changing them keeps all three in step.
     */
    val noActiveBonusHeight: Float = 144.0f
    val borderWidth: Float = 1.0f
    val progressBarHeight: Float = 8.0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusStyle) return false
        // Dimensions and colors are compared through Dimension.areEqual and ColorDefaults.areEqual
        // rather than ==, and shapes with their own equals.
        return Dimension.areEqual(noActiveBonusHeight, other.noActiveBonusHeight) &&
            Dimension.areEqual(borderWidth, other.borderWidth) &&
            ColorDefaults.areEqual(borderColor, other.borderColor) &&
            cardShape == other.cardShape &&
            Dimension.areEqual(progressBarHeight, other.progressBarHeight) &&
            ColorDefaults.areEqual(progressBarForegroundColor, other.progressBarForegroundColor) &&
            ColorDefaults.areEqual(progressBarBackgroundColor, other.progressBarBackgroundColor) &&
            progressBarShape == other.progressBarShape &&
            ColorDefaults.areEqual(emptyStateTextColor, other.emptyStateTextColor)
    }

    /**
     * Must hash exactly the nine fields that equals compares, in the same order as toString lists
     * them, so equal styles hash alike.
     */
    override fun hashCode(): Int {
        var result = noActiveBonusHeight.hashCode()
        result = result * 31 + borderWidth.hashCode()
        result = result * 31 + borderColor.hashCode()
        result = result * 31 + cardShape.hashCode()
        result = result * 31 + progressBarHeight.hashCode()
        result = result * 31 + progressBarForegroundColor.hashCode()
        result = result * 31 + progressBarBackgroundColor.hashCode()
        result = result * 31 + progressBarShape.hashCode()
        result = result * 31 + emptyStateTextColor.hashCode()
        return result
    }

    /**
     * Dimensions and colors go through their formatters, so the output shows them as values rather
     * than raw Float or Long.
     */
    override fun toString(): String {
        return "BonusStyle(noActiveBonusHeight=" + Dimension.format(noActiveBonusHeight) +
            ", borderWidth=" + Dimension.format(borderWidth) +
            ", borderColor=" + ColorDefaults.format(borderColor) +
            ", cardShape=" + cardShape +
            ", progressBarHeight=" + Dimension.format(progressBarHeight) +
            ", progressBarForegroundColor=" + ColorDefaults.format(progressBarForegroundColor) +
            ", progressBarBackgroundColor=" + ColorDefaults.format(progressBarBackgroundColor) +
            ", progressBarShape=" + progressBarShape +
            ", emptyStateTextColor=" + ColorDefaults.format(emptyStateTextColor) + ")"
    }
}
