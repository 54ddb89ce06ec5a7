/*
 * Holds the colors, sizes and shape for a bottom menu of selectable product tiles. Twelve values
 * come from the constructor, and six are fixed in the body, so those six are the same in every
 * instance. Equality, hashing and the string form are written out by hand and cover all eighteen
 * values. That includes the six fixed ones, which generated data-class members would skip because
 * they are not constructor parameters.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A plain class rather than a data class, so it has no copy or destructuring; a variant is built
 * by passing all twelve arguments again.
 */
class BottomMenuStyle(
    val backgroundColor: Color,
    val topOffset: Dp,
    val wholeMenuHeight: Dp,
    val productWidth: Dp,
    val productHeight: Dp,
    val productBorderColor: Color,
    val productBackgroundColor: Color,
    val productShape: ContentColors,
    val selectedProductBorderColor: Color,
    val selectedProductBackgroundColor: Color,
    val selectedProductAccentColor: Color,
    val closeIconBackgroundColor: Color,
) {
    /**
     * This and the five body values below are constants, not parameters, so changing one changes
     * every style.
     */
    val menuElementsHeight = 64.dp

    val menuItemIconHeight = 28.dp

    val labelBottomPadding = 10.dp

    val productBorderWidth = 5.dp

    val productSelectionHeight = 96.dp

    val menuIconButtonsTint = Color.White

    /**
     * Returns true at once for the same instance, and false for null or any other type. Otherwise
     * all eighteen values must match, with Color and Dp compared by value and productShape by its
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomMenuStyle) return false
        return backgroundColor == other.backgroundColor &&
            topOffset == other.topOffset &&
            wholeMenuHeight == other.wholeMenuHeight &&
            menuElementsHeight == other.menuElementsHeight &&
            menuItemIconHeight == other.menuItemIconHeight &&
            labelBottomPadding == other.labelBottomPadding &&
            productWidth == other.productWidth &&
            productHeight == other.productHeight &&
            productBorderWidth == other.productBorderWidth &&
            productBorderColor == other.productBorderColor &&
            productBackgroundColor == other.productBackgroundColor &&
            productShape == other.productShape &&
            productSelectionHeight == other.productSelectionHeight &&
            selectedProductBorderColor == other.selectedProductBorderColor &&
            selectedProductBackgroundColor == other.selectedProductBackgroundColor &&
            selectedProductAccentColor == other.selectedProductAccentColor &&
            menuIconButtonsTint == other.menuIconButtonsTint &&
            closeIconBackgroundColor == other.closeIconBackgroundColor
    }

    /**
     * Folds the same eighteen values in the same order as equals, multiplying by 31 before each
     * addition and letting Int overflow wrap, so equal styles hash alike. A field added to equals
     * must be added here too.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = result * 31 + topOffset.hashCode()
        result = result * 31 + wholeMenuHeight.hashCode()
        result = result * 31 + menuElementsHeight.hashCode()
        result = result * 31 + menuItemIconHeight.hashCode()
        result = result * 31 + labelBottomPadding.hashCode()
        result = result * 31 + productWidth.hashCode()
        result = result * 31 + productHeight.hashCode()
        result = result * 31 + productBorderWidth.hashCode()
        result = result * 31 + productBorderColor.hashCode()
        result = result * 31 + productBackgroundColor.hashCode()
        result = result * 31 + productShape.hashCode()
        result = result * 31 + productSelectionHeight.hashCode()
        result = result * 31 + selectedProductBorderColor.hashCode()
        result = result * 31 + selectedProductBackgroundColor.hashCode()
        result = result * 31 + selectedProductAccentColor.hashCode()
        result = result * 31 + menuIconButtonsTint.hashCode()
        result = result * 31 + closeIconBackgroundColor.hashCode()
        return result
    }

    /**
     * Lists all eighteen values in the order equals compares them.
     */
    override fun toString(): String =
        "BottomMenuStyle(backgroundColor=$backgroundColor, topOffset=$topOffset, " +
            "wholeMenuHeight=$wholeMenuHeight, menuElementsHeight=$menuElementsHeight, " +
            "menuItemIconHeight=$menuItemIconHeight, labelBottomPadding=$labelBottomPadding, " +
            "productWidth=$productWidth, productHeight=$productHeight, " +
            "productBorderWidth=$productBorderWidth, productBorderColor=$productBorderColor, " +
            "productBackgroundColor=$productBackgroundColor, productShape=$productShape, " +
            "productSelectionHeight=$productSelectionHeight, " +
            "selectedProductBorderColor=$selectedProductBorderColor, " +
            "selectedProductBackgroundColor=$selectedProductBackgroundColor, " +
            "selectedProductAccentColor=$selectedProductAccentColor, " +
            "menuIconButtonsTint=$menuIconButtonsTint, " +
            "closeIconBackgroundColor=$closeIconBackgroundColor)"
}
