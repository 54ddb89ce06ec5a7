/*
 * Immutable text span style whose primary constructor takes the foreground as a TextForeground.
 * The secondary constructors take a raw color Long and wrap it. The shorter constructor chains
 * through the longer one, which fixes drawStyle to null. Equality is split in two: styleEquals
 * covers twelve fields, hasSameDecoration covers the other four, and equals requires both.
 * hashCode mixes the same sixteen fields, reading the foreground through its three accessors.
 * merge passes this style and the other style's fields to SpanStyleInfo.merge. copyWithColor
 * rebuilds a style with a chosen color and an optionally kept font family.
 */
package unnamed

/**
 * Style of a text span: foreground, font settings, letter spacing, baseline shift, geometric
 * transform, locale, background, decoration, shadow, platform style and draw style.
 */
class RuleCondition(
    val color: TextForeground,
    val fontSize: Long,
    val fontWeight: TextWeight?,
    val fontStyle: GlyphStyle?,
    val fontSynthesis: ShadowInfo?,
    val fontFamily: FontResolver?,
    val fontFeatureSettings: String?,
    val letterSpacing: Long,
    val baselineShift: BaselineOffset?,
    val textGeometricTransform: GlyphTransform?,
    val localeList: LocaleSet?,
    val background: Long,
    val textDecoration: DecorationLines?,
    val shadow: TextShadowSpec?,
    val platformStyle: PlatformSpanOptions?,
    val drawStyle: DrawMode?,
) : StyledText.Annotation {

    /**
     * Defaulted entry point that lets callers name only the fields they set. It chains into the
     * constructor below, which wraps the color and sets drawStyle to null, so styles built through
     * either secondary constructor always have a null drawStyle.
     */
    constructor(
        color: Long = ColorValues.Unspecified,
        fontSize: Long = TextUnits.Unspecified,
        fontWeight: TextWeight? = null,
        fontStyle: GlyphStyle? = null,
        fontSynthesis: ShadowInfo? = null,
        fontFamily: FontResolver? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = TextUnits.Unspecified,
        baselineShift: BaselineOffset? = null,
        textGeometricTransform: GlyphTransform? = null,
        localeList: LocaleSet? = null,
        background: Long = ColorValues.Unspecified,
        textDecoration: DecorationLines? = null,
        shadow: TextShadowSpec? = null,
    ) : this(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontSynthesis = fontSynthesis,
        fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = letterSpacing,
        baselineShift = baselineShift,
        textGeometricTransform = textGeometricTransform,
        localeList = localeList,
        background = background,
        textDecoration = textDecoration,
        shadow = shadow,
        platformStyle = null,
    )

    /**
     * The color Long is turned into a foreground here. For example, 16L yields
     * TextForeground.Unspecified, while any other value yields SolidForeground(color).
     */
    constructor(
        color: Long,
        fontSize: Long,
        fontWeight: TextWeight?,
        fontStyle: GlyphStyle?,
        fontSynthesis: ShadowInfo?,
        fontFamily: FontResolver?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineOffset?,
        textGeometricTransform: GlyphTransform?,
        localeList: LocaleSet?,
        background: Long,
        textDecoration: DecorationLines?,
        shadow: TextShadowSpec?,
        platformStyle: PlatformSpanOptions?,
    ) : this(
        // a color value of 16L stands for "no color"
        color = if (color != 16L) {
            SolidForeground(color)
        } else {
            TextForeground.Unspecified
        },
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontSynthesis = fontSynthesis,
        fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = letterSpacing,
        baselineShift = baselineShift,
        textGeometricTransform = textGeometricTransform,
        localeList = localeList,
        background = background,
        textDecoration = textDecoration,
        shadow = shadow,
        platformStyle = platformStyle,
        drawStyle = null,
    )

    /**
     * Compares every field except the foreground, decoration, shadow and draw style.
     *
     * @param other other [RuleCondition]
     */
    fun styleEquals(other: RuleCondition): Boolean {
        // An identity match skips all field checks.
        if (this === other) return true

        // fontSize and letterSpacing are packed Longs compared through TextUnits.same, and
        // background is compared through ColorValues.same, rather than with plain inequality.
        if (!TextUnits.same(fontSize, other.fontSize)) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (fontFamily != other.fontFamily) return false
        if (fontFeatureSettings != other.fontFeatureSettings) return false
        if (!TextUnits.same(letterSpacing, other.letterSpacing)) return false
        if (baselineShift != other.baselineShift) return false
        if (textGeometricTransform != other.textGeometricTransform) return false
        if (localeList != other.localeList) return false
        if (!ColorValues.same(background, other.background)) return false
        // platformStyle is checked here, not in hasSameDecoration.
        if (platformStyle != other.platformStyle) return false

        return true
    }

    /**
     * Compares the foreground, decoration, shadow and draw style.
     *
     * @param other other [RuleCondition]
     */
    fun hasSameDecoration(other: RuleCondition): Boolean {
        // The foreground is compared as a whole TextForeground object, not through its accessors.
        if (color != other.color) return false
        if (!(textDecoration == other.textDecoration)) return false
        if (!(shadow == other.shadow)) return false
        if (!(drawStyle == other.drawStyle)) return false

        return true
    }

    /**
     * Returns this style combined with [other]; returns this style when [other] is `null`.
     */
    fun merge(other: RuleCondition?): RuleCondition {
        // With a null argument the same instance is returned, not a copy.
        if (other == null) return this
        val otherColor = other.color
        // The other style's foreground is split into its three accessor values before the call.
        // How the two styles combine is decided entirely by SpanStyleInfo.merge.
        return SpanStyleInfo.merge(
            this,
            otherColor.optionalColor(),
            otherColor.overlaySpec(),
            otherColor.paymentHistoryLabel(),
            other.fontSize,
            other.fontWeight,
            other.fontStyle,
            other.fontSynthesis,
            other.fontFamily,
            other.fontFeatureSettings,
            other.letterSpacing,
            other.baselineShift,
            other.textGeometricTransform,
            other.localeList,
            other.background,
            other.textDecoration,
            other.shadow,
            other.platformStyle,
            other.drawStyle
        )
    }

    /**
     * Together the two helpers cover all sixteen fields, so equal styles match field by field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RuleCondition) return false
        return styleEquals(other) && hasSameDecoration(other)
    }

    /**
     * Uses a 31-multiplier hash. Null fields contribute 0, and some fields contribute an inner
     * value rather than their own hash: the weight int, the decoration mask, the locales and the
     * style, synthesis and baseline values.
     */
    override fun hashCode(): Int {
        var result = color.optionalColor().hashCode()
        result = 31 * result + color.overlaySpec().hashCode()
        result = 31 * result + color.paymentHistoryLabel().hashCode()
        result = 31 * result + fontSize.hashCode()
        result = 31 * result + (fontWeight?.weight ?: 0)
        result = 31 * result + (fontStyle?.value?.hashCode() ?: 0)
        result = 31 * result + (fontSynthesis?.value?.hashCode() ?: 0)
        result = 31 * result + (fontFamily?.hashCode() ?: 0)
        result = 31 * result + (fontFeatureSettings?.hashCode() ?: 0)
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + (baselineShift?.value?.hashCode() ?: 0)
        result = 31 * result + (textGeometricTransform?.hashCode() ?: 0)
        result = 31 * result + (localeList?.locales?.hashCode() ?: 0)
        result = 31 * result + background.hashCode()
        result = 31 * result + (textDecoration?.mask ?: 0)
        result = 31 * result + (shadow?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (drawStyle?.hashCode() ?: 0)
        return result
    }

    /**
     * The label reads "SpanStyle", and the foreground is printed as color, brush and alpha taken
     * from its accessors.
     */
    override fun toString(): String =
        "SpanStyle(" +
            "color=${ColorValues.describe(color.optionalColor())}, " +
            "brush=${color.overlaySpec()}, " +
            "alpha=${color.paymentHistoryLabel()}, " +
            "fontSize=${TextUnits.describe(fontSize)}, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=$fontStyle, " +
            "fontSynthesis=$fontSynthesis, " +
            "fontFamily=$fontFamily, " +
            "fontFeatureSettings=$fontFeatureSettings, " +
            "letterSpacing=${TextUnits.describe(letterSpacing)}, " +
            "baselineShift=$baselineShift, " +
            "textGeometricTransform=$textGeometricTransform, " +
            "localeList=$localeList, " +
            "background=${ColorValues.describe(background)}, " +
            "textDecoration=$textDecoration, " +
            "shadow=$shadow, " +
            "platformStyle=$platformStyle, " +
            "drawStyle=$drawStyle" +
            ")"

    companion object {
        /**
         * Copies [style] with the foreground color [color], or with its own color when bit 1 of
         * [mask] is set. The font family is kept when bit 0x20 of [mask] is set and cleared otherwise.
         */
        @JvmStatic
        fun copyWithColor(style: RuleCondition, color: Long, mask: Int): RuleCondition {
            // Starts from the caller's color, which the mask check below may replace.
            var newColor = color
            // When bit 1 is set, the color argument is ignored and the style's own color is used.
            if ((mask and 1) != 0) {
                newColor = style.color.optionalColor()
            }
            // Any mask without 0x20 clears the family. For example, mask 1 keeps the color but
            // drops the family, while mask 0x21 keeps both.
            val fontFamily = if ((mask and 0x20) != 0) style.fontFamily else null
            val foreground = style.color
            return RuleCondition(
                color = if (!ColorValues.same(newColor, foreground.optionalColor())) {
                    if (newColor != 16L) SolidForeground(newColor) else TextForeground.Unspecified
                } else {
                    foreground
                },
                fontSize = style.fontSize,
                fontWeight = style.fontWeight,
                fontStyle = style.fontStyle,
                fontSynthesis = style.fontSynthesis,
                fontFamily = fontFamily,
                fontFeatureSettings = style.fontFeatureSettings,
                letterSpacing = style.letterSpacing,
                baselineShift = style.baselineShift,
                textGeometricTransform = style.textGeometricTransform,
                localeList = style.localeList,
                background = style.background,
                textDecoration = style.textDecoration,
                shadow = style.shadow,
                platformStyle = style.platformStyle,
                drawStyle = style.drawStyle,
            )
        }
    }
}
