/*
 * Supplies default style factories that a brand can override, plus abstract factories every
 * implementation must provide. Most defaults read colors from the ThemeContext passed in and
 * combine them with fixed numbers and literal colors. Several defaults ignore their theme argument
 * entirely. Some defaults depend on other members: buttonColors delegates to outlinedColors,
 * toggleStyle takes its corner from shapes(), and indicatorStyle calls typography() and
 * dimensions() before building its result.
 */
package unnamed

/**
 * Styles a brand supplies. The default implementations build styles from colors of the given
 * [ThemeContext] combined with fixed sizes and colors.
 */
interface BrandTheme {
    fun outlinedColors(theme: ThemeContext): OutlinedColors {
        // primaryDark fills both the second and the third slot.
        val border = theme.primaryDark
        return OutlinedColors(theme.primary, border, border)
    }

    fun cardStyle(theme: ThemeContext): CardStyle {
        // The shade is used at 75% alpha.
        val shade = ColorValues.withAlpha(theme.shade, 0.75f)
        val shape = CornerShapes.of(5.0f)
        // Both card colors come from the same literal.
        val firstColor = ColorConversions.fromLong(4286020232L)
        val secondColor = ColorConversions.fromLong(4286020232L)
        return CardStyle(shape, shade, firstColor, secondColor)
    }

    fun frameSpec(theme: ThemeContext): FrameSpec {
        // Only the overlay color depends on the theme; the three sizes are fixed.
        return FrameSpec(80.0f, 40.0f, 40.0f, theme.overlay)
    }

    fun colorSet(theme: ThemeContext): ColorSet {
        val textPrimary = theme.textPrimary
        val border = theme.border
        val background = theme.background
        val textSecondary = theme.textSecondary
        // Arguments are positional, and several theme colors fill more than one slot: border
        // twice, background three times, textPrimary three times and textSecondary twice.
        // Reordering them changes which ColorSet field each color lands in.
        return ColorSet(
            theme.surface, theme.primary, textPrimary, theme.disabled, theme.divider, border, background,
            border, background, theme.success, background, textSecondary, theme.surfaceHighlight,
            textPrimary, textPrimary, textSecondary, theme.warning,
        )
    }

    fun buttonColors(theme: ThemeContext): OutlinedColors {
        // An override of outlinedColors also changes buttonColors unless this method is overridden
        // too.
        return outlinedColors(theme)
    }

    fun highlight(theme: ThemeContext): HighlightColor {
        return HighlightColor(theme.textPrimary)
    }

    fun layoutMetrics(theme: ThemeContext): LayoutMetrics {
        // The theme is unused, so every theme gets the same metrics.
        return LayoutMetrics(LayoutVariant.Classic, 48.0f, 26.0f, 30.0f, 3.0f)
    }

    fun toggleStyle(theme: ThemeContext): ToggleStyle {
        // The theme is unused; the only input from the implementation is the corner taken from
        // shapes().
        val base = ColorValues.baseColor
        val light = ColorConversions.fromLong(4293650937L)
        val corner = shapes().corner
        val dark = ColorConversions.fromLong(4292452663L)
        val faint = ColorConversions.fromArgb(452984831)
        val soft = ColorConversions.fromArgb(536870911)
        // This is the same literal as dark.
        val secondDark = ColorConversions.fromLong(4292452663L)
        val medium = ColorConversions.fromArgb(870375679)
        return ToggleStyle(base, -12.0f, 76.0f, 69.0f, 69.0f, light, dark, corner, faint, soft, secondDark, medium)
    }

    fun badgeStyle(theme: ThemeContext): BadgeStyle {
        val accent = ColorConversions.fromLong(4294937896L)
        val boldWeight = TextWeight(700)
        val boldSize = TextSizes.fromInt(8)
        // The two text specs share size 8 and the same trailing constant, and differ only in
        // weight, 700 here versus 600 below.
        val boldText = TextSpec(0L, boldSize, boldWeight, null, 0L, 0, 0L, 16777209)
        val semiBoldWeight = TextWeight(600)
        val semiBoldSize = TextSizes.fromInt(8)
        val semiBoldText = TextSpec(0L, semiBoldSize, semiBoldWeight, null, 0L, 0, 0L, 16777209)
        val label = ColorValues.labelColor
        val unspecified = ColorValues.Unspecified
        val dark = ColorConversions.fromLong(4284721180L)
        val highlight = ColorConversions.fromLong(4294927872L)
        // label fills two slots and unspecified fills two more.
        return BadgeStyle(
            accent, boldText, semiBoldText, 42.0f, 18.0f, 106.0f, label, label, unspecified, unspecified,
            dark, highlight,
        )
    }

    fun indicatorStyle(theme: ThemeContext): IndicatorStyle {
        val surface = theme.surface
        val track = theme.surfaceVariant
        // The results of typography() and dimensions() are discarded, so these calls can affect
        // the returned style only through whatever the implementations do when called.
        typography()
        dimensions()
        val outline = theme.outline
        val base = ColorValues.baseColor
        return IndicatorStyle(surface, track, 0.0f, 1.0f, outline, 0.0f, base)
    }

    fun panelStyle(theme: ThemeContext): PanelStyle {
        val primary = theme.primary
        val secondary = theme.secondary
        val border = theme.border
        val surface = theme.surface
        val textPrimary = theme.textPrimary
        // The arguments are positional; primary fills six slots, and secondary, surface and
        // textPrimary each fill several.
        return PanelStyle(
            primary, secondary, primary, 8.0f, border, 312.0f, 230.0f, 32.0f, 15.0f, 16.0f, 16.0f, 24.0f,
            surface, 74.0f, primary, textPrimary, 24.0f, 12.0f, 34.0f, 52.0f, secondary, surface,
            secondary, primary, textPrimary, primary,
        )
    }

    /**
     * From here on every member is abstract and must be supplied by each implementation.
     */
    fun headerStyle(theme: ThemeContext): HeaderStyle

    fun chipStyle(theme: ThemeContext): ChipStyle

    fun cellStyle(theme: ThemeContext): CellStyle

    fun dimensions(): DimensionSet

    fun menuStyle(theme: ThemeContext): MenuStyle

    fun shapes(): ShapeSet

    fun primaryTheme(): ThemeContext

    fun secondaryTheme(): ThemeContext

    fun listStyle(theme: ThemeContext): ListStyle

    fun dialogStyle(theme: ThemeContext): DialogStyle

    fun tabStyle(theme: ThemeContext): TabStyle

    fun navigationStyle(theme: ThemeContext): NavigationStyle

    fun typography(): TypographySet

    fun spacing(): SpacingSet

    fun dividerStyle(theme: ThemeContext): DividerStyle

    fun progressStyle(theme: ThemeContext): ProgressStyle

    fun searchStyle(theme: ThemeContext): SearchStyle

    fun tileStyle(theme: ThemeContext): TileStyle
}
