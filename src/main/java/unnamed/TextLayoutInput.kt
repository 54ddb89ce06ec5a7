/*
 * Value key for one text layout request, bundling text, style, placeholders, line and overflow
 * settings, density, direction, font resolver and packed constraints. equals compares every field,
 * using Constraints.isEqual for the packed Long, and hashCode folds the same fields in the same
 * order with multiplier 31 through helper combiners. toString prints overflow and constraints
 * through their describe helpers instead of as raw numbers.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.TextStyle

class TextLayoutInput(
    val text: AnnotatedString,
    val style: TextStyle,
    val placeholders: List<AnnotatedString.ItemHolder<Placeholder>>,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: Int,
    val density: Density2,
    val layoutDirection: LayoutDirection,
    val fontFamilyResolver: FontResolver.FontLoaderFactory,
    val constraints: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutInput) return false
        return text == other.text &&
            style == other.style &&
            placeholders == other.placeholders &&
            maxLines == other.maxLines &&
            softWrap == other.softWrap &&
            overflow == other.overflow &&
            density == other.density &&
            layoutDirection == other.layoutDirection &&
            fontFamilyResolver == other.fontFamilyResolver &&
            Constraints.isEqual(constraints, other.constraints)
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = HashCombiner3.hashWith(result * 31, 31, style)
        // The placeholder list is hashed into the running result, then maxLines is added before
        // the product is combined with softWrap.
        result = HashUtil.combineHash((StringUtils4.hashList(placeholders, result, 31) + maxLines) * 31, 31, softWrap)
        result = IntHashing.combine(overflow, result, 31)
        // Each remaining field is added and the sum multiplied by 31, so swapping two field values
        // changes the hash.
        result = (result + density.hashCode()) * 31
        result = (result + layoutDirection.hashCode()) * 31
        result = (result + fontFamilyResolver.hashCode()) * 31
        // Long.hashCode folds the upper and lower 32 bits together with xor, so both halves of the
        // packed constraints affect the hash.
        result += constraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextLayoutInput(" +
            "text=$text, " +
            "style=$style, " +
            "placeholders=$placeholders, " +
            "maxLines=$maxLines, " +
            "softWrap=$softWrap, " +
            "overflow=${TextOverflows.describe(overflow)}, " +
            "density=$density, " +
            "layoutDirection=$layoutDirection, " +
            "fontFamilyResolver=$fontFamilyResolver, " +
            "constraints=${Constraints.describe(constraints)})"
    }
}
