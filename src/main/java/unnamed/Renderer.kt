package unnamed

import androidx.compose.runtime.Composable

/**
 * Renders a data object using the given palette.
 */
fun interface Renderer {
    /**
     * Called from composition, so an implementation must not keep state outside Compose.
     */
    @Composable
    fun render(
        data: Any?,
        palette: ColorPalette,
    )
}
