/*
 * Holds a static composition local defaulting to LuminanceAdaptiveColors and two RippleAlpha sets.
 * In each state, spacingLarge is exactly double spacingSmall.
 */
package unnamed

object SpacingTokens {
    val localSpacing = staticCompositionLocalOf<LuminanceAdaptiveColors> {
        LuminanceAdaptiveColors
    }

    val spacingLarge = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = 0.24f,
        hoveredAlpha = 0.08f,
        pressedAlpha = 0.24f
    )

    val spacingSmall = RippleAlpha(
        draggedAlpha = 0.08f,
        focusedAlpha = 0.12f,
        hoveredAlpha = 0.04f,
        pressedAlpha = 0.12f
    )
}
