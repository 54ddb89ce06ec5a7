/*
 * Maps a color value and an alpha to a resolved color, callable only from composable code.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ColorProvider {

    @Composable
    fun resolveColor(color: Long, alpha: Float): Long
}
