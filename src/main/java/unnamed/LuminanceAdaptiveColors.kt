/*
 * Supplies a default color and an alpha set chosen by the brightness of ColorDefaults.baseColor,
 * each computed inside its own composer group.
 */
package unnamed

object LuminanceAdaptiveColors : DurationProvider {
    @Deprecated(message = "")
    override fun alpha(composer: ViewStateHost): RippleAlphaSet {
        composer.startGroup(-1629816343)
        val luminance = Luminance.of(ColorDefaults.baseColor)
        // Luminance above 0.5 picks spacingLarge; 0.5 or less picks spacingSmall.
        val alpha = if (luminance > 0.5) SpacingTokens.spacingLarge else SpacingTokens.spacingSmall
        composer.endGroup()
        return alpha
    }

    @Deprecated(message = "")
    override fun defaultColor(composer: ViewStateHost): Color2 {
        composer.startGroup(2042140174)
        val color = ColorDefaults.baseColor
        // The luminance result is discarded; the color is returned unchanged.
        Luminance.of(color)
        composer.endGroup()
        return color
    }
}
