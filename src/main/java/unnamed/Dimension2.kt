/*
 * Holds a set of Compose Dp sizes for borders, buttons, icons, bars and other layout elements.
 * Only the two border sizes given to the constructor differ between instances; the other seventeen
 * values are fixed in the class body. Hand-written equals, hashCode and toString cover all
 * nineteen values in the same declared order, so they behave like those of a data class over every
 * field.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Because the class is final by default in Kotlin and its fixed fields never change, two instances
 * are equal exactly when borderSizeLG and borderSizeMD match.
 */
class Dimension2(
    val borderSizeLG: Dp,
    val borderSizeMD: Dp,
) {
    val borderSizeSM: Dp = 1.dp
    val buttonMinHeightLG: Dp = 48.dp
    val buttonMinHeightMD: Dp = 40.dp
    val buttonMinHeightSM: Dp = 32.dp
    val iconSmall: Dp = 16.dp
    val iconMedium: Dp = 24.dp
    val iconLarge: Dp = 32.dp
    val iconExtraLarge: Dp = 48.dp
    val iconExtra2Large: Dp = 64.dp
    val checkboxSize: Dp = 20.dp
    val sheetHeaderHeight: Dp = 48.dp
    val postcodeContainerHeight: Dp = 0.dp
    val navigationTopBarHeight: Dp = 56.dp
    val mainMenuTopMargin: Dp = 68.dp
    val inputMinHeight: Dp = 48.dp
    val progressBarHeight: Dp = 8.dp
    val barcodeHeight: Dp = 110.dp

    /**
     * Checks identity first, then type, then every field in declared order, returning false at the
     * first mismatch; the fixed fields always match, so in practice only the first two comparisons
     * can fail.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class cannot be subclassed, so passing this check means other is exactly a
        // Dimension2.
        if (other !is Dimension2) return false

        if (borderSizeLG != other.borderSizeLG) return false
        if (borderSizeMD != other.borderSizeMD) return false
        if (borderSizeSM != other.borderSizeSM) return false
        if (buttonMinHeightLG != other.buttonMinHeightLG) return false
        if (buttonMinHeightMD != other.buttonMinHeightMD) return false
        if (buttonMinHeightSM != other.buttonMinHeightSM) return false
        if (iconSmall != other.iconSmall) return false
        if (iconMedium != other.iconMedium) return false
        if (iconLarge != other.iconLarge) return false
        if (iconExtraLarge != other.iconExtraLarge) return false
        if (iconExtra2Large != other.iconExtra2Large) return false
        if (checkboxSize != other.checkboxSize) return false
        if (sheetHeaderHeight != other.sheetHeaderHeight) return false
        if (postcodeContainerHeight != other.postcodeContainerHeight) return false
        if (navigationTopBarHeight != other.navigationTopBarHeight) return false
        if (mainMenuTopMargin != other.mainMenuTopMargin) return false
        if (inputMinHeight != other.inputMinHeight) return false
        if (progressBarHeight != other.progressBarHeight) return false
        if (barcodeHeight != other.barcodeHeight) return false

        return true
    }

    /**
     * Folds the field hashes as result = 31 * result + next, starting from borderSizeLG; Int
     * overflow simply wraps. Since it reads the same fields as equals, equal instances always
     * produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = borderSizeLG.hashCode()
        result = 31 * result + borderSizeMD.hashCode()
        result = 31 * result + borderSizeSM.hashCode()
        result = 31 * result + buttonMinHeightLG.hashCode()
        result = 31 * result + buttonMinHeightMD.hashCode()
        result = 31 * result + buttonMinHeightSM.hashCode()
        result = 31 * result + iconSmall.hashCode()
        result = 31 * result + iconMedium.hashCode()
        result = 31 * result + iconLarge.hashCode()
        result = 31 * result + iconExtraLarge.hashCode()
        result = 31 * result + iconExtra2Large.hashCode()
        result = 31 * result + checkboxSize.hashCode()
        result = 31 * result + sheetHeaderHeight.hashCode()
        result = 31 * result + postcodeContainerHeight.hashCode()
        result = 31 * result + navigationTopBarHeight.hashCode()
        result = 31 * result + mainMenuTopMargin.hashCode()
        result = 31 * result + inputMinHeight.hashCode()
        result = 31 * result + progressBarHeight.hashCode()
        result = 31 * result + barcodeHeight.hashCode()
        return result
    }

    /**
     * Lists all nineteen fields in declaration order; each Dp prints in its own format, for
     * example 1.0.dp for borderSizeSM.
     */
    override fun toString(): String {
        return "Dimension(" +
                "borderSizeLG=$borderSizeLG, " +
                "borderSizeMD=$borderSizeMD, " +
                "borderSizeSM=$borderSizeSM, " +
                "buttonMinHeightLG=$buttonMinHeightLG, " +
                "buttonMinHeightMD=$buttonMinHeightMD, " +
                "buttonMinHeightSM=$buttonMinHeightSM, " +
                "iconSmall=$iconSmall, " +
                "iconMedium=$iconMedium, " +
                "iconLarge=$iconLarge, " +
                "iconExtraLarge=$iconExtraLarge, " +
                "iconExtra2Large=$iconExtra2Large, " +
                "checkboxSize=$checkboxSize, " +
                "sheetHeaderHeight=$sheetHeaderHeight, " +
                "postcodeContainerHeight=$postcodeContainerHeight, " +
                "navigationTopBarHeight=$navigationTopBarHeight, " +
                "mainMenuTopMargin=$mainMenuTopMargin, " +
                "inputMinHeight=$inputMinHeight, " +
                "progressBarHeight=$progressBarHeight, " +
                "barcodeHeight=$barcodeHeight" +
                ")"
    }
}
