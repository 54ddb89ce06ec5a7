/*
 * Function object returning ColorPalettes.defaultPalette, used as the default factory for the
 * palette composition local.
 */
package unnamed

object DefaultPaletteProvider : () -> ColorPalette {
    override fun invoke(): ColorPalette = ColorPalettes.defaultPalette
}
