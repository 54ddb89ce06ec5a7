/*
 * Renders BrandThemeProvider with a null argument and empty content.
 */
package unnamed

import androidx.compose.runtime.Composable

object PreviewContainer {
    @Composable
    fun RenderPreview() {
        BrandThemeProvider(null) { }
    }
}
