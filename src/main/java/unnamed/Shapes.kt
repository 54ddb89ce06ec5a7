package unnamed

/**
 * Each size defaults to a shared predefined style, so omitted arguments keep the standard shapes.
 */
data class Shapes(
    val extraSmall: ButtonStyle = ScreenKeys.firstKey,
    val small: ButtonStyle = ScreenKeys.secondKey,
    val medium: ButtonStyle = ScreenKeys.thirdKey,
    val large: ButtonStyle = ScreenKeys.fourthKey,
    val extraLarge: ButtonStyle = ScreenKeys.fifthKey
)
