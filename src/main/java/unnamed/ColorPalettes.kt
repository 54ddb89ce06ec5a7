/*
 * Supplies a default palette and a static composition local whose default value comes from
 * DefaultPaletteProvider.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

object ColorPalettes {
    val lazyPalette = staticCompositionLocalOf(DefaultPaletteProvider)

    /**
     * The border uses the pack color at 40% alpha.
     */
    val defaultPalette: ColorPalette = Color(0xFF4286F4).let { packColor ->
        ColorPalette(
            packColor = packColor,
            borderColor = packColor.copy(alpha = 0.4f)
        )
    }
}
