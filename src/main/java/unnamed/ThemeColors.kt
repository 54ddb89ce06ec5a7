/*
 * Declares the composition local that holds the app Typography, and maps a ThemeSlot to one of its
 * fifteen text styles.
 */
package unnamed

@JvmField
val LocalAppTheme = CompositionLocal2<Typography>(DefaultThemeFactory)

fun getStyle(slot: ThemeSlot, composable: Composer): TextStyle? {
    val typography = composable.consume(LocalAppTheme) as Typography
    // Matching goes by ordinal, so it depends on ThemeSlot's declaration order; ordinal 9 gives
    // labelLarge, and any ordinal above 14 reports an error and returns null.
    return when (slot.ordinal) {
        0 -> typography.bodyLarge
        1 -> typography.bodyMedium
        2 -> typography.bodySmall
        3 -> typography.displayLarge
        4 -> typography.displayMedium
        5 -> typography.displaySmall
        6 -> typography.headlineLarge
        7 -> typography.headlineMedium
        8 -> typography.headlineSmall
        9 -> typography.labelLarge
        10 -> typography.labelMedium
        11 -> typography.labelSmall
        12 -> typography.titleLarge
        13 -> typography.titleMedium
        14 -> typography.titleSmall
        else -> {
            IllegalStateReporter.raise()
            null
        }
    }
}
