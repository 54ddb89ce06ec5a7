/*
 * Function object that either skips its group or draws a bordered box from the stored flags,
 * content, style and colors.
 */
package unnamed

internal class ComposableInvoker6(
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val content: ContentSource2,
    private val style: TextStyleSpec,
    private val colors: ButtonPalette
) : Function2<ComposerHandle, Int, Unit> {
    override fun invoke(composer: ComposerHandle, changed: Int) {
        // Skips only when the low two bits of changed equal 2 and the composer reports it may
        // skip.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Passes null as the fourth argument and 0 for both floats.
            ComposableHelper.drawBorderedBox(
                firstFlag,
                secondFlag,
                content,
                null,
                style,
                colors,
                0.0f,
                0.0f,
                composer,
                100663296,
                200
            )
        }
    }
}
