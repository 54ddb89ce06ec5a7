/*
 * Describes a popup style in which only the background color and the content corner shape vary.
 * Padding, z-index, content heights and offsets are fixed values that are written into equality,
 * hashing and the text form.
 */
package unnamed


public class DynamicPopupStyle(
    val backgroundColor: Long,
    val contentCornerShape: ButtonStyle
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DynamicPopupStyle) return false

        // Each fixed-value comparison compares a constant with itself and so always holds.
        // Equality therefore rests on the color check through ColorDefaults.colorEquals and on
        // contentCornerShape equality.
        return Dimension(20f) == Dimension(20f) &&
                10f == 10f &&
                Dimension(24f) == Dimension(24f) &&
                Dimension(0f) == Dimension(0f) &&
                Dimension(200f) == Dimension(200f) &&
                ColorDefaults.colorEquals(backgroundColor, other.backgroundColor) &&
                contentCornerShape == other.contentCornerShape
    }

    override fun hashCode(): Int {
        // Folds the fixed values together with multiplier 31 first, then mixes in backgroundColor
        // and contentCornerShape, so instances that are equal hash alike.
        val result = (200f.hashCode() +
            (0f.hashCode() +
            (24f.hashCode() +
            (10f.hashCode() +
            Dimension(20f).hashCode() * 31) * 31) * 31) * 31) * 31
        val colorHash = (result + backgroundColor.hashCode()) * 31
        return 100.hashCode() +
            (100.hashCode() +
            (contentCornerShape.hashCode() + colorHash) * 31) * 31
    }

    override fun toString(): String {
        val s = Dimension(20f).toString()
        val s1 = Dimension(24f).toString()
        val s2 = Dimension(0f).toString()
        val s3 = Dimension(200f).toString()
        val s4 = ColorDefaults.colorToString(backgroundColor)
        // Prints the fixed values under their labels alongside the two stored properties, with the
        // color formatted by ColorDefaults.colorToString.
        val sb = StringBuilder("DynamicRegistrationPopupStyle(")
        sb.append("mainPadding=")
        sb.append(s)
        sb.append(", zIndex=")
        sb.append(10f)
        sb.append(", contentPadding=")
        sb.append(s1)
        sb.append(", minContentHeight=")
        sb.append(s2)
        sb.append(", maxContentHeight=")
        sb.append(s3)
        sb.append(", backgroundColor=")
        sb.append(s4)
        sb.append(", contentCornerShape=")
        sb.append(contentCornerShape)
        sb.append(", popupOffsetX=")
        sb.append(100)
        sb.append(", popupOffsetY=")
        sb.append(100)
        sb.append(')')
        return sb.toString()
    }
}
