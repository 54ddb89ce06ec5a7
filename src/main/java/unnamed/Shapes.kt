package unnamed

import androidx.compose.material3.ShapeDefaults

/**
 * Each size defaults to a shared predefined style, so omitted arguments keep the standard shapes;
 * full defaults to ShapeDefaults.full, and none must always be given.
 */
data class Shapes(
    val none: ButtonStyle,
    val extraSmall: ButtonStyle = ScreenKeys.firstKey,
    val small: ButtonStyle = ScreenKeys.secondKey,
    val medium: ButtonStyle = ScreenKeys.thirdKey,
    val large: ButtonStyle = ScreenKeys.fourthKey,
    val extraLarge: ButtonStyle = ScreenKeys.fifthKey,
    val full: ButtonStyle = ShapeDefaults.full
)
