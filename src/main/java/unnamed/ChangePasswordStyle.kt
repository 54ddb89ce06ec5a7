/*
 * Holds the seven colors of a password-change style and gives instances value semantics. equals,
 * hashCode and toString also go through fixed dimension literals placed among the colors. Each of
 * those dimension checks compares a literal with itself, never with the other instance.
 */
package unnamed

// Paddings, icon size and separator height are fixed; only the colors vary.
class ChangePasswordStyle(
    val rulesDefaultColor: Long,
    val rulesSuccessColor: Long,
    val rulesErrorColor: Long,
    val rulesOutlineColor: Long,
    val additionInfoBackgroundColor: Long,
    val headerIconTintColor: Long,
    val inputIconTintColor: Long,
) {
    /**
     * Colors are compared pairwise with ColorDefaults.areEqual, and the first mismatch returns
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangePasswordStyle) return false

        if (!DpValues.areEqual(40f, 40f)) return false
        if (!DpValues.areEqual(10f, 10f)) return false
        if (!DpValues.areEqual(24f, 24f)) return false
        if (!DpValues.areEqual(64f, 64f)) return false
        if (!DpValues.areEqual(10f, 10f)) return false
        if (!ColorDefaults.areEqual(rulesDefaultColor, other.rulesDefaultColor)) return false
        if (!ColorDefaults.areEqual(rulesSuccessColor, other.rulesSuccessColor)) return false
        if (!ColorDefaults.areEqual(rulesErrorColor, other.rulesErrorColor)) return false
        if (!ColorDefaults.areEqual(rulesOutlineColor, other.rulesOutlineColor)) return false
        if (!ColorDefaults.areEqual(additionInfoBackgroundColor, other.additionInfoBackgroundColor)) return false
        if (!DpValues.areEqual(1f, 1f)) return false
        if (!ColorDefaults.areEqual(headerIconTintColor, other.headerIconTintColor)) return false
        if (!ColorDefaults.areEqual(inputIconTintColor, other.inputIconTintColor)) return false

        return true
    }

    /**
     * Folds the entries with the usual multiplier of 31, in the same order as equals and starting
     * from the hash of 40f. The dimension terms add the same amount for every instance, so only
     * the colors change the result.
     */
    override fun hashCode(): Int {
        var result = 40f.hashCode()
        result = 31 * result + 10f.hashCode()
        result = 31 * result + 24f.hashCode()
        result = 31 * result + 64f.hashCode()
        result = 31 * result + 10f.hashCode()
        result = 31 * result + rulesDefaultColor.hashCode()
        result = 31 * result + rulesSuccessColor.hashCode()
        result = 31 * result + rulesErrorColor.hashCode()
        result = 31 * result + rulesOutlineColor.hashCode()
        result = 31 * result + additionInfoBackgroundColor.hashCode()
        result = 31 * result + 1f.hashCode()
        result = 31 * result + headerIconTintColor.hashCode()
        result = 31 * result + inputIconTintColor.hashCode()
        return result
    }

    /**
     * The dimension names, such as topPadding and separatorHeight, appear only in this string.
     * Dimensions are formatted with DpValues.asString and colors with ColorDefaults.asString.
     */
    override fun toString(): String =
        "ChangePasswordStyle(" +
            "topPadding=${DpValues.asString(40f)}, " +
            "contentPadding=${DpValues.asString(10f)}, " +
            "headerBottomPadding=${DpValues.asString(24f)}, " +
            "headerIconSize=${DpValues.asString(64f)}, " +
            "headerIconPadding=${DpValues.asString(10f)}, " +
            "rulesDefaultColor=${ColorDefaults.asString(rulesDefaultColor)}, " +
            "rulesSuccessColor=${ColorDefaults.asString(rulesSuccessColor)}, " +
            "rulesErrorColor=${ColorDefaults.asString(rulesErrorColor)}, " +
            "rulesOutlineColor=${ColorDefaults.asString(rulesOutlineColor)}, " +
            "additionInfoBackgroundColor=${ColorDefaults.asString(additionInfoBackgroundColor)}, " +
            "separatorHeight=${DpValues.asString(1f)}, " +
            "headerIconTintColor=${ColorDefaults.asString(headerIconTintColor)}, " +
            "inputIconTintColor=${ColorDefaults.asString(inputIconTintColor)})"
}
