/*
 * Builds a fixed scale of thirteen text styles, each a copy of one shared default style with its
 * own size, weight, letter spacing and line height. Each copy is passed with the shared font
 * loader through DefaultStateHolder.withError. The class takes no inputs, so its instances differ
 * only if those calls return different styles. equals, hashCode and toString cover all thirteen
 * styles in declaration order.
 */
package unnamed

class Typography2 {
    val h1: TextStyle
    val h2: TextStyle
    val h3: TextStyle
    val h4: TextStyle
    val h5: TextStyle
    val h6: TextStyle
    val subtitle1: TextStyle
    val subtitle2: TextStyle
    val body1: TextStyle
    val body2: TextStyle
    val button: TextStyle
    val caption: TextStyle
    val overline: TextStyle

    /**
     * The loader and the default style are read once, so every style starts from the same base and
     * loader.
     */
    init {
        val fontLoader = FontResolver.fontLoader
        val defaultStyle = DefaultStateHolder.DEFAULT_STATE

        // Sizes fall from 96 for h1 to 10 for overline; only h1 and h2 use Light weight and
        // negative spacing.
        h1 = DefaultStateHolder.withError(defaultStyle.copy(
            fontSize = TextUnitKt.ofInt(96),
            fontWeight = FontWeight.Light,
            letterSpacing = TextUnitKt.ofDouble(-1.5),
            lineHeight = TextUnitKt.ofInt(112)
        ), fontLoader)
        h2 = DefaultStateHolder.withError(defaultStyle.copy(
            fontSize = TextUnitKt.ofInt(60),
            fontWeight = FontWeight.Light,
            letterSpacing = TextUnitKt.ofDouble(-0.5),
            lineHeight = TextUnitKt.ofInt(72)
        ), fontLoader)
        h3 = DefaultStateHolder.withError(defaultStyle.copy(
            fontSize = TextUnitKt.ofInt(48),
            fontWeight = FontWeight.Normal,
            letterSpacing = TextUnitKt.ofInt(0),
            lineHeight = TextUnitKt.ofInt(56)
        ), fontLoader)
        h4 = DefaultStateHolder.withError(defaultStyle.copy(
            fontSize = TextUnitKt.ofInt(34),
            fontWeight = FontWeight.Normal,
            letterSpacing = TextUnitKt.ofDouble(0.25),
            lineHeight = TextUnitKt.ofInt(36)
        ), fontLoader)
        // h5 is the only style whose line height equals its font size, 24 over 24.
        h5 = DefaultStateHolder.withError(defaultStyle.copy(
            fontSize = TextUnitKt.ofInt(24),
            fontWeight = FontWeight.Normal,
            letterSpacing = TextUnitKt.ofInt(0),
            lineHeight = TextUnitKt.ofInt(24)
        ), fontLoader)
        // h6 is the first style with Medium500; that weight recurs only in subtitle2 and button.
        h6 = DefaultStateHolder.withError(defaultStyle.copy(
            fontSize = TextUnitKt.ofInt(20),
            fontWeight = FontWeight.Medium500,
            letterSpacing = TextUnitKt.ofDouble(0.15),
            lineHeight = TextUnitKt.ofInt(24)
        ), fontLoader)
        subtitle1 = DefaultStateHolder.withError(defaultStyle.copy(
            fontSize = TextUnitKt.ofInt(16),
            fontWeight = FontWeight.Normal,
            letterSpacing = TextUnitKt.ofDouble(0.15),
            lineHeight = TextUnitKt.ofInt(24)
        ), fontLoader)
        subtitle2 = DefaultStateHolder.withError(defaultStyle.copy(
            fontSize = TextUnitKt.ofInt(14),
            fontWeight = FontWeight.Medium500,
            letterSpacing = TextUnitKt.ofDouble(0.1),
            lineHeight = TextUnitKt.ofInt(24)
        ), fontLoader)
        // body1 matches subtitle1 in size, weight and line height and differs only in spacing, 0.5
        // against 0.15.
        body1 = DefaultStateHolder.withError(defaultStyle.copy(
            fontSize = TextUnitKt.ofInt(16),
            fontWeight = FontWeight.Normal,
            letterSpacing = TextUnitKt.ofDouble(0.5),
            lineHeight = TextUnitKt.ofInt(24)
        ), fontLoader)
        // body2 shares subtitle2's size of 14 but uses Normal weight, spacing 0.25 and a tighter
        // line height of 20 instead of 24.
        body2 = DefaultStateHolder.withError(defaultStyle.copy(
            fontSize = TextUnitKt.ofInt(14),
            fontWeight = FontWeight.Normal,
            letterSpacing = TextUnitKt.ofDouble(0.25),
            lineHeight = TextUnitKt.ofInt(20)
        ), fontLoader)
        button = DefaultStateHolder.withError(defaultStyle.copy(
            fontSize = TextUnitKt.ofInt(14),
            fontWeight = FontWeight.Medium500,
            letterSpacing = TextUnitKt.ofDouble(1.25),
            lineHeight = TextUnitKt.ofInt(16)
        ), fontLoader)
        caption = DefaultStateHolder.withError(defaultStyle.copy(
            fontSize = TextUnitKt.ofInt(12),
            fontWeight = FontWeight.Normal,
            letterSpacing = TextUnitKt.ofDouble(0.4),
            lineHeight = TextUnitKt.ofInt(16)
        ), fontLoader)
        // overline has the smallest size, 10, yet the widest spacing, 1.5, and keeps the 16 line
        // height of caption and button.
        overline = DefaultStateHolder.withError(defaultStyle.copy(
            fontSize = TextUnitKt.ofInt(10),
            fontWeight = FontWeight.Normal,
            letterSpacing = TextUnitKt.ofDouble(1.5),
            lineHeight = TextUnitKt.ofInt(16)
        ), fontLoader)
    }

    /**
     * The identity check skips all thirteen comparisons; otherwise the styles are compared in
     * order and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typography2) return false
        if (h1 != other.h1) return false
        if (h2 != other.h2) return false
        if (h3 != other.h3) return false
        if (h4 != other.h4) return false
        if (h5 != other.h5) return false
        if (h6 != other.h6) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (body1 != other.body1) return false
        if (body2 != other.body2) return false
        if (button != other.button) return false
        if (caption != other.caption) return false
        if (overline != other.overline) return false
        return true
    }

    /**
     * Starts from h1's hash times 31, folds h2 through caption in through combineHash with 31,
     * then adds overline's hash with no further multiply; reordering these steps changes every
     * hash value.
     */
    override fun hashCode(): Int {
        var result = h1.hashCode() * 31
        result = HashCombiner3.combineHash(result, 31, h2)
        result = HashCombiner3.combineHash(result, 31, h3)
        result = HashCombiner3.combineHash(result, 31, h4)
        result = HashCombiner3.combineHash(result, 31, h5)
        result = HashCombiner3.combineHash(result, 31, h6)
        result = HashCombiner3.combineHash(result, 31, subtitle1)
        result = HashCombiner3.combineHash(result, 31, subtitle2)
        result = HashCombiner3.combineHash(result, 31, body1)
        result = HashCombiner3.combineHash(result, 31, body2)
        result = HashCombiner3.combineHash(result, 31, button)
        result = HashCombiner3.combineHash(result, 31, caption)
        result = overline.hashCode() + result
        return result
    }

    /**
     * The text names the type Typography, not Typography2.
     */
    override fun toString(): String {
        return "Typography(h1=$h1, h2=$h2, h3=$h3, h4=$h4, h5=$h5, h6=$h6, subtitle1=$subtitle1, subtitle2=$subtitle2, body1=$body1, body2=$body2, button=$button, caption=$caption, overline=$overline)"
    }
}
