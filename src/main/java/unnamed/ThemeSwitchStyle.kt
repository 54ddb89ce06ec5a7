/*
 * Groups the variant with the Dp sizes of a theme switch's track and thumb.
 */
package unnamed

import androidx.compose.ui.unit.Dp

data class ThemeSwitchStyle(
    val variant: ThemeSwitchVariant,
    val trackWidth: Dp,
    val trackHeight: Dp,
    val thumbSize: Dp,
    val thumbElevation: Dp
)
