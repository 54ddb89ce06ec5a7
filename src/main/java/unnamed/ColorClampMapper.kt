/*
 * Clamps the four fields of a ColorComponents, builds an Oklab color from them and converts it to
 * colorSpace inside a ColorDefaults.
 */
package unnamed

internal class ColorClampMapper(
    val colorSpace: ColorSpace,
) : (ColorComponents) -> ColorDefaults {
    override fun invoke(components: ColorComponents) = components.v2.coerceIn(0f, 1f).let { r ->
        val g = components.v3.coerceIn(-0.5f, 0.5f)
        val b = components.v4.coerceIn(-0.5f, 0.5f)
        val alpha = components.v1.coerceIn(0f, 1f)
        ColorDefaults(
            colorOf(
                r = r,
                g = g,
                b = b,
                a = alpha,
                colorSpace = ColorSpaces.Oklab
            ).convert(colorSpace)
        )
    }
}
