/*
 * Immutable set of VIP screen dimensions with defaults, compared, hashed and printed by value over
 * all six fields; the internal constructor keeps creation inside the module.
 */
package unnamed

class VipStyle internal constructor(
    val vipOnboardingDialogImageSize: Dp = Dp(352f),
    val vipProgressDialogImageSize: Dp = Dp(224f),
    val vipLevelUpBackgroundImageSize: Dp = Dp(136f),
    val progressToolbarWidth: Dp = Dp(100f),
    val toolbarHeight: Dp = Dp(48f),
    val progressWhiteBorderWidth: Int = 8,
) {
    /**
     * Checks the six fields in declaration order and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipStyle) return false
        if (this.vipOnboardingDialogImageSize != other.vipOnboardingDialogImageSize) return false
        if (this.vipProgressDialogImageSize != other.vipProgressDialogImageSize) return false
        if (this.vipLevelUpBackgroundImageSize != other.vipLevelUpBackgroundImageSize) return false
        if (this.progressToolbarWidth != other.progressToolbarWidth) return false
        if (this.toolbarHeight != other.toolbarHeight) return false
        if (this.progressWhiteBorderWidth != other.progressWhiteBorderWidth) return false

        return true
    }

    /**
     * Folds the same six fields with multiplier 31, so styles equal under equals always hash
     * alike. progressWhiteBorderWidth is an Int and adds its own value last, so the default 8 adds
     * 8 after the final multiply.
     */
    override fun hashCode(): Int {
        var result = vipOnboardingDialogImageSize.hashCode()
        result = 31 * result + vipProgressDialogImageSize.hashCode()
        result = 31 * result + vipLevelUpBackgroundImageSize.hashCode()
        result = 31 * result + progressToolbarWidth.hashCode()
        result = 31 * result + toolbarHeight.hashCode()
        result = 31 * result + progressWhiteBorderWidth.hashCode()
        return result
    }


    /**
     * Names every field, in the format a data class would print.
     */
    override fun toString(): String {
        return "VipStyle(vipOnboardingDialogImageSize=$vipOnboardingDialogImageSize" +
            ", vipProgressDialogImageSize=$vipProgressDialogImageSize" +
            ", vipLevelUpBackgroundImageSize=$vipLevelUpBackgroundImageSize" +
            ", progressToolbarWidth=$progressToolbarWidth" +
            ", toolbarHeight=$toolbarHeight" +
            ", progressWhiteBorderWidth=$progressWhiteBorderWidth)"
    }
}
