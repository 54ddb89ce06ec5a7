/*
 * Paddings and icon size for a main menu button, all in Dp.
 */
package unnamed

data class MainMenuButtonStyle(
    val contentVerticalPadding: Dp,
    val contentHorizontalPadding: Dp,
    val iconSize: Dp,
    val textHorizontalPadding: Dp
)
