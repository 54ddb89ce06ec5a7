/*
 * Builds the six-color set for the palette read through the composer and stores it on that
 * palette, so later calls with the same palette return the stored set; also holds a fixed content
 * padding.
 */
package unnamed

object ColorSchemeHolder {

    @JvmStatic
    fun resolveColors(composer: Composer): ColorSet {
        val scheme: ColorPalette = composer.consume(ColorTokens.LocalScheme)
        // The set is built only while cachedColors is null; the first entry is OnSurface, the next
        // two are OnSurfaceVariant, and the last three are OnSurface at 0.38 alpha.
        return scheme.cachedColors ?: ColorSet(
            ColorTokens.fromToken(scheme, ColorToken.OnSurface),
            ColorTokens.fromToken(scheme, ColorToken.OnSurfaceVariant),
            ColorTokens.fromToken(scheme, ColorToken.OnSurfaceVariant),
            Color2.withAlpha(ColorTokens.fromToken(scheme, ColorToken.OnSurface), 0.38f),
            Color2.withAlpha(ColorTokens.fromToken(scheme, ColorToken.OnSurface), 0.38f),
            Color2.withAlpha(ColorTokens.fromToken(scheme, ColorToken.OnSurface), 0.38f)
        ).also { scheme.cachedColors = it }
    }

    @JvmField
    val contentPadding = InsetValues(12f, 0f, 12f, 0f)
}
