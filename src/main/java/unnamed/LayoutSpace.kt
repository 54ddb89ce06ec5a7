/*
 * Exposes a remaining time value with Compose density and layout direction.
 */
package unnamed

import androidx.compose.ui.unit.Density

import androidx.compose.ui.unit.LayoutDirection

interface LayoutSpace {
    val remainingTime: Long
    val density: Density
    val layoutDirection: LayoutDirection
}
