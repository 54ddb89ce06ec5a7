/*
 * Composable wrapper that sets content alpha from how the current content color contrasts with the
 * theme, then composes content through ThemedContentInnerLambda with style.
 */
package unnamed

class ThemedContentLambda(
    val content: (Composer, Int) -> Unit,
    val style: ColorPalette
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        if (composer.skipping(flags and 1, flags and 3 != 2)) {
            val alphaLocal = AlphaLocals.contentAlpha
            val color = composer.consume(LocalsAccessor.contentColor).value
            // Full alpha when the content color stands out against the theme
            val highContrast = if (composer.consume(ColorsLocals.colors).isLight()) {
                // Example: on a light theme, a color with luminance 0.2 gets alpha 1, one with 0.7
                // gets 0.87.
                ColorMath.luminance(color) < 0.5
            } else {
                ColorMath.luminance(color) >= 0.5
            }
            LocalProviders.provide(
                alphaLocal.provides(if (highContrast) 1.0f else 0.87f),
                ComposableLambdaFactory.create(1939362236, ThemedContentInnerLambda(content, style), composer),
                composer,
                56
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
