/*
 * Holds fixed button sizes and builds container and content color sets from
 * ButtonThemeTokens.LocalColors. On first use, each color function builds a default set from the
 * Primary and OnSurface tokens and caches it on the current colors object for later calls. It then
 * returns a copy that carries the caller's colors, with the other slots Unspecified.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ButtonStyleDefaults {
    /**
     * PaddingValues takes start, top, end, bottom, so this gives 24 dp on the sides and 8 dp at
     * top and bottom.
     */
    val LargePadding = PaddingValues(24.0f.dp, 8.0f.dp, 24.0f.dp, 8.0f.dp)
    val SmallPadding = PaddingValues(12.0f.dp, 8.0f.dp, 12.0f.dp, 8.0f.dp)
    val ButtonHeight: Dp = 58.0f.dp
    val MinWidth: Dp = 40.0f.dp
    val IconSpacing: Dp = 8.0f.dp

    @Composable
    fun containerColors(primary: Color, secondary: Color): ColorSet2 {
        val unspecified: Color = ColorDefaults.Unspecified

        return ButtonThemeTokens.LocalColors.current.run {
            defaultContainerColors
                ?: ColorSet2(
                    ColorDefaults.Transparent,
                    ButtonThemeTokens.fromToken(this, ColorToken.Primary),
                    ColorDefaults.Transparent,
                    ColorDefaults.withAlpha(ButtonThemeTokens.fromToken(this, ColorToken.OnSurface), 0.38f)
                ).also { defaultContainerColors = it }
        }.copy(primary, secondary, unspecified, unspecified)
    }

    /**
     * Puts primary in the second slot and secondary (Unspecified by default) in the fourth,
     * whereas containerColors fills the first two.
     */
    @Composable
    fun contentColors(primary: Color, secondary: Color = ColorDefaults.Unspecified): ColorSet2 {
        val unspecified: Color = ColorDefaults.Unspecified

        return ButtonThemeTokens.LocalColors.current.run {
            defaultContentColors
                ?: ColorSet2(
                    ColorDefaults.Transparent,
                    ButtonThemeTokens.fromToken(this, ColorToken.Primary),
                    ColorDefaults.Transparent,
                    ColorDefaults.withAlpha(ButtonThemeTokens.fromToken(this, ColorToken.OnSurface), 0.38f)
                ).also { defaultContentColors = it }
        }.copy(unspecified, primary, unspecified, secondary)
    }
}
