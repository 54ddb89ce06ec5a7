package unnamed

import androidx.compose.ui.unit.LayoutDirection

interface Density : Density2 {
    val layoutDirection: LayoutDirection
    /**
     * Defaults to false; implementers override it to report a compact layout.
     */
    val isCompact: Boolean
        get() = false
}
