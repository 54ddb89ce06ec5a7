/*
 * Holds the styling values for a game overlay toolbar; only height has a default, 48 dp.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class GameOverlayToolbarStyle(
    val height: Dp = Dp(48f),
    val backgroundShape: ButtonStyle,
    val toolbarBackgroundColor: Color,
    val iconColor: Color,
    val selectedFavouriteIconColor: Color
)
