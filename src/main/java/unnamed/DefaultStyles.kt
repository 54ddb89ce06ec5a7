/*
 * Gathers fixed default style values, including text sizes, font weight and spacing, in one
 * singleton for shared lookup.
 */
package unnamed

object DefaultStyles {
    val defaultTextColor = kc.a.k
    val defaultBorderWidth = 5
    val defaultCornerRadius = 12f
    val defaultPadding = 8f
    val defaultSmallTextSize = 14.ofInt()
    val defaultFontWeight = a94.g
    val defaultLargeTextSize = 20.ofInt()
    val defaultLetterSpacing = packUnit(4294967296L, 0.1f)
}
