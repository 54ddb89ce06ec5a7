/*
 * Holds fifteen text styles, each taken from TypographyDefaults, and gives the class value
 * semantics over them. equals compares the fifteen styles one by one, and hashCode folds the same
 * fields in the same order. Because both use the same fields, equal instances always hash alike.
 * toString lists every style for logging and debugging.
 */
package unnamed

class Typography(flags: Int) {
    val displayLarge: TextStyle = TypographyDefaults.displayLarge
    val displayMedium: TextStyle = TypographyDefaults.displayMedium
    val displaySmall: TextStyle = TypographyDefaults.displaySmall
    val headlineLarge: TextStyle = TypographyDefaults.headlineLarge
    val headlineMedium: TextStyle = TypographyDefaults.headlineMedium
    val headlineSmall: TextStyle = TypographyDefaults.headlineSmall
    val titleLarge: TextStyle = TypographyDefaults.titleLarge
    val titleMedium: TextStyle = TypographyDefaults.titleMedium
    val titleSmall: TextStyle = TypographyDefaults.titleSmall
    val bodyLarge: TextStyle = TypographyDefaults.bodyLarge
    val bodyMedium: TextStyle = TypographyDefaults.bodyMedium
    val bodySmall: TextStyle = TypographyDefaults.bodySmall
    val labelLarge: TextStyle = TypographyDefaults.labelLarge
    val labelMedium: TextStyle = TypographyDefaults.labelMedium
    val labelSmall: TextStyle = TypographyDefaults.labelSmall

    /**
     * Delegates with flags = 0. The fields are initialised in the same way whichever constructor
     * runs.
     */
    constructor() : this(0)

    /**
     * Returns at the first style that differs. The order of the checks affects only how soon a
     * mismatch is found, not the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typography) return false
        if (displayLarge != other.displayLarge) return false
        if (displayMedium != other.displayMedium) return false
        if (displaySmall != other.displaySmall) return false
        if (headlineLarge != other.headlineLarge) return false
        if (headlineMedium != other.headlineMedium) return false
        if (headlineSmall != other.headlineSmall) return false
        if (titleLarge != other.titleLarge) return false
        if (titleMedium != other.titleMedium) return false
        if (titleSmall != other.titleSmall) return false
        if (bodyLarge != other.bodyLarge) return false
        if (bodyMedium != other.bodyMedium) return false
        if (bodySmall != other.bodySmall) return false
        if (labelLarge != other.labelLarge) return false
        if (labelMedium != other.labelMedium) return false
        if (labelSmall != other.labelSmall) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next style's hash, wrapping on Int
     * overflow. With hashes 1 and 2 for the first two styles, the value after two steps is 31 * 1
     * + 2 = 33. Any field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = displayLarge.hashCode()
        result = 31 * result + displayMedium.hashCode()
        result = 31 * result + displaySmall.hashCode()
        result = 31 * result + headlineLarge.hashCode()
        result = 31 * result + headlineMedium.hashCode()
        result = 31 * result + headlineSmall.hashCode()
        result = 31 * result + titleLarge.hashCode()
        result = 31 * result + titleMedium.hashCode()
        result = 31 * result + titleSmall.hashCode()
        result = 31 * result + bodyLarge.hashCode()
        result = 31 * result + bodyMedium.hashCode()
        result = 31 * result + bodySmall.hashCode()
        result = 31 * result + labelLarge.hashCode()
        result = 31 * result + labelMedium.hashCode()
        result = 31 * result + labelSmall.hashCode()
        return result
    }

    /**
     * Prints the fifteen styles in declaration order, each through its own toString.
     */
    override fun toString(): String {
        return "Typography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium + ",displaySmall=" + displaySmall + ", headlineLarge=" + headlineLarge +
            ", headlineMedium=" + headlineMedium + ", headlineSmall=" + headlineSmall + ", titleLarge=" + titleLarge + ", titleMedium=" + titleMedium +
            ", titleSmall=" + titleSmall + ", bodyLarge=" + bodyLarge + ", bodyMedium=" + bodyMedium + ", bodySmall=" + bodySmall + ", labelLarge=" +
            labelLarge + ", labelMedium=" + labelMedium + ", labelSmall=" + labelSmall + ")"
    }
}
