package unnamed

import androidx.compose.material3.ShapeDefaults

/**
 * full defaults to ShapeDefaults.full; the other six shapes must always be given.
 */
data class Shapes(
    val none: ButtonStyle,
    val extraSmall: ButtonStyle,
    val small: ButtonStyle,
    val medium: ButtonStyle,
    val large: ButtonStyle,
    val extraLarge: ButtonStyle,
    val full: ButtonStyle = ShapeDefaults.full
)
