/*
 * Defines fixed text-style tokens for consent screens. Each role from ICON to HINT gets a tint, a
 * size, a padding, a spacing and a style weight, built as TextUnits values or taken from
 * FontTokens. Many tints and styles are copied from the role before, forming chains such as
 * TITLE_TINT from ICON_TINT, so changing an early token also changes every later token that refers
 * to it.
 */
package unnamed

object ConsentTokens {

    val ICON_TINT = FontTokens.secondaryFont
    val ICON_SIZE = TextUnits.fromDouble(24.0)
    val ICON_PADDING = TextUnits.fromInt(16)
    val ICON_SPACING = TextUnits.fromDouble(0.5)
    val ICON_STYLE = FontTokens.baseWeight

    /**
     * Object properties initialize from top to bottom, so a token may only refer to one declared
     * above it.
     */
    val TITLE_TINT = ICON_TINT
    val TITLE_SIZE = TextUnits.fromDouble(20.0)
    val TITLE_PADDING = TextUnits.fromInt(14)
    val TITLE_SPACING = TextUnits.fromDouble(0.2)
    val TITLE_STYLE = ICON_STYLE

    val SUBTITLE_TINT = TITLE_TINT
    val SUBTITLE_SIZE = TextUnits.fromDouble(16.0)
    val SUBTITLE_PADDING = TextUnits.fromInt(12)
    val SUBTITLE_SPACING = TextUnits.fromDouble(0.4)
    val SUBTITLE_STYLE = TITLE_STYLE

    /**
     * BODY breaks the secondaryFont tint chain with primaryFont; HERO through SUBHEADING and
     * SECTION inherit that tint and the baseWeight style.
     */
    val BODY_TINT = FontTokens.primaryFont
    val BODY_SIZE = TextUnits.fromDouble(64.0)
    val BODY_PADDING = TextUnits.fromInt(57)

    // Negative spacing: the value of 0.2 negated, keeping its unit bits
    val BODY_SPACING = TextUnits.fromDouble(0.2).let { spacing ->
        TextUnits.requireArithmetic(spacing)
        // requireArithmetic is called on the value before its raw number is read and negated; the
        // mask keeps only the selected high bits, which are handed to pack.
        TextUnits.pack(spacing and 0xff00000000L, -TextUnitBits.rawValue(spacing))
    }
    val BODY_STYLE = SUBTITLE_STYLE

    val HERO_TINT = BODY_TINT
    val HERO_SIZE = TextUnits.fromDouble(52.0)
    val HERO_PADDING = TextUnits.fromInt(45)
    val HERO_SPACING = TextUnits.fromDouble(0.0)
    val HERO_STYLE = BODY_STYLE

    val BANNER_TINT = HERO_TINT
    val BANNER_SIZE = TextUnits.fromDouble(44.0)
    val BANNER_PADDING = TextUnits.fromInt(36)
    val BANNER_SPACING = TextUnits.fromDouble(0.0)
    val BANNER_STYLE = HERO_STYLE

    val HEADER_TINT = BANNER_TINT
    val HEADER_SIZE = TextUnits.fromDouble(40.0)
    val HEADER_PADDING = TextUnits.fromInt(32)
    val HEADER_SPACING = TextUnits.fromDouble(0.0)
    val HEADER_STYLE = BANNER_STYLE

    val HEADING_TINT = HEADER_TINT
    val HEADING_SIZE = TextUnits.fromDouble(36.0)
    val HEADING_PADDING = TextUnits.fromInt(28)
    val HEADING_SPACING = TextUnits.fromDouble(0.0)
    val HEADING_STYLE = HEADER_STYLE

    val SUBHEADING_TINT = HEADING_TINT
    val SUBHEADING_SIZE = TextUnits.fromDouble(32.0)
    val SUBHEADING_PADDING = TextUnits.fromInt(24)
    val SUBHEADING_SPACING = TextUnits.fromDouble(0.0)
    val SUBHEADING_STYLE = HEADING_STYLE

    /**
     * BUTTON goes back to the secondary tint through SUBTITLE_TINT and starts a new style chain
     * with accentWeight, which CHIP, CAPTION, LABEL and HINT reuse.
     */
    val BUTTON_TINT = SUBTITLE_TINT
    val BUTTON_SIZE = TextUnits.fromDouble(20.0)
    val BUTTON_PADDING = TextUnits.fromInt(14)
    val BUTTON_SPACING = TextUnits.fromDouble(0.1)
    val BUTTON_STYLE = FontTokens.accentWeight

    val CHIP_TINT = BUTTON_TINT
    val CHIP_SIZE = TextUnits.fromDouble(16.0)
    val CHIP_PADDING = TextUnits.fromInt(12)
    val CHIP_SPACING = TextUnits.fromDouble(0.5)
    val CHIP_STYLE = BUTTON_STYLE

    val CAPTION_TINT = CHIP_TINT
    val CAPTION_SIZE = TextUnits.fromDouble(16.0)
    val CAPTION_PADDING = TextUnits.fromInt(11)
    val CAPTION_SPACING = TextUnits.fromDouble(0.5)
    val CAPTION_STYLE = CHIP_STYLE

    val SECTION_TINT = SUBHEADING_TINT
    val SECTION_SIZE = TextUnits.fromDouble(28.0)
    val SECTION_PADDING = TextUnits.fromInt(22)
    val SECTION_SPACING = TextUnits.fromDouble(0.0)
    val SECTION_STYLE = SUBHEADING_STYLE

    val LABEL_TINT = CAPTION_TINT
    val LABEL_SIZE = TextUnits.fromDouble(24.0)
    val LABEL_PADDING = TextUnits.fromInt(16)
    val LABEL_SPACING = TextUnits.fromDouble(0.2)
    val LABEL_STYLE = CAPTION_STYLE

    val HINT_TINT = LABEL_TINT
    val HINT_SIZE = TextUnits.fromDouble(20.0)
    val HINT_PADDING = TextUnits.fromInt(14)
    val HINT_SPACING = TextUnits.fromDouble(0.1)
    val HINT_STYLE = LABEL_STYLE
}
