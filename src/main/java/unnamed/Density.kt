/*
 * Extends Compose Density with a layout direction and a compact flag that defaults to false.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

interface Density : androidx.compose.ui.unit.Density {
    val layoutDirection: LayoutDirection
    val isCompact: Boolean
        get() = false
}
