/*
 * Holds four arguments and, when invoked in composition, passes them unchanged and in order to
 * PaletteContent.render.
 */
package unnamed

import androidx.compose.runtime.Composable

class RecomposeLambda(
    private val modifier: kx7,
    private val style: ColorPalette,
    private val shape: Provider,
    private val colors: ColorPalette
) {

    @Composable
    operator fun invoke() {
        PaletteContent.render(modifier, style, shape, colors)
    }
}
