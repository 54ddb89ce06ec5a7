/*
 * Resolves the colors of a toggle control and renders it with SwitchContent. Each color argument
 * passes through ColorFallback.orElse with a theme color, and the disabled color otherwise becomes
 * the theme content color at alpha 0.38. The resolved colors feed a ToggleColors scheme that is
 * remembered and rebuilt only when one of its five inputs changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun styledSurface(
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    backgroundColor: Long,
    contentColor: Long,
    borderColor: Long,
    disabledColor: Long,
    onCheckedChange: (Boolean) -> Unit
) {
    // Unspecified colors fall back to the app theme
    val checkedColor = ColorFallback.orElse(backgroundColor, AppTheme.colors.accent)
    val uncheckedColor = ColorFallback.orElse(contentColor, AppTheme.colors.border)
    val checkmarkColor = ColorFallback.orElse(borderColor, AppTheme.colors.onAccent)
    val baseContent = AppTheme.colors.content
    val contrast = DefaultStateHolder2.DEFAULT_STATE.current.value
    if (LocalColorPalette.current.light) {
        ColorUtils.ensureContrast(contrast)
    } else {
        ColorUtils.ensureContrast(contrast)
    }
    val resolvedDisabled = ColorFallback.orElse(disabledColor, Color2.withAlpha(baseContent, 0.38f))
    val contentContrast = DefaultStateHolder2.DEFAULT_STATE.current.value
    if (LocalColorPalette.current.light) {
        ColorUtils.ensureContrast(contentContrast)
    } else {
        ColorUtils.ensureContrast(contentContrast)
    }
    // The disabled-checked color is the resolved checked color at alpha 0.38.
    val disabledAlpha = Color2.withAlpha(checkedColor, 0.38f)
    // Three slots hold alpha 0 copies of the checkmark, checked and resolved disabled colors, so
    // those entries are transparent versions of their neighbours.
    val scheme = remember(checkedColor, uncheckedColor, checkmarkColor, resolvedDisabled, disabledAlpha) {
        ToggleColors(
            checkmarkColor,
            Color2.withAlpha(checkmarkColor, 0.0f),
            checkedColor,
            Color2.withAlpha(checkedColor, 0.0f),
            resolvedDisabled,
            Color2.withAlpha(resolvedDisabled, 0.0f),
            disabledAlpha,
            checkedColor,
            uncheckedColor,
            resolvedDisabled,
            disabledAlpha
        )
    }

    SwitchContent(checked, onCheckedChange, modifier, enabled, scheme)
}
