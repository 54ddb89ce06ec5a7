/*
 * Holds the colors, text styles and dimensions a toolbar is drawn with: divider, total win/loss
 * texts, logo, login and register buttons and the bell eclipse.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * As a data class it gets equality and copy, so a variant can change a single field; only the four
 * bell eclipse sizes have defaults, and everything else must be passed.
 */
data class ToolbarStyle(
    val bottomToolbarDivider: Color,
    val totalWinLossHeaderTextStyle: TextStyle,
    val totalWinLossAmountTextStyle: TextStyle,
    val toolbarHeight: Dp,
    val toolbarLogoHeight: Dp,
    val toolbarLogoWidth: Dp,
    val loginButtonColor: Color,
    val loginButtonTextColor: Color,
    val registerButtonColor: Color,
    val registerButtonTextColor: Color,
    val bellEclipseColor: Color,
    val bellEclipseContainerColor: Color,
    val bellEclipseOffsetX: Dp = 2.dp,
    val bellEclipseOffsetY: Dp = (-2).dp,
    val bellEclipseSize: Dp = 6.dp,
    val bellEclipseContainerSize: Dp = 8.dp,
) {
    // The names the game toolbar reads these values under.
    val dividerColor: Color get() = bottomToolbarDivider
    val labelStyle: TextStyle get() = totalWinLossHeaderTextStyle
    val amountStyle: TextStyle get() = totalWinLossAmountTextStyle
}
