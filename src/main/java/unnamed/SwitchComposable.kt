/*
 * Captures a switch's arguments so that SwitchContent can be called again with the given composer.
 */
package unnamed

import androidx.compose.ui.Modifier

class SwitchComposable(val checked: Boolean, val onCheckedChange: ((Boolean) -> Unit)?, val modifier: Modifier, val enabled: Boolean, val colors: SwitchColors, val changedFlags: Int) : (Composer, Int) -> Unit {
    /**
     * The changed flags are ORed with 1 before spreadBits, so the lowest bit is always set in what
     * is passed.
     */
    override fun invoke(p1: Composer, p2: Int) = SwitchContent(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        p1,
        invalidationKey = (changedFlags or 1).spreadBits
    )
}
