/*
 * Computes an aligned position that stays at least margin away from both edges, and centres the
 * item instead when it cannot fit inside the margins.
 */
package unnamed

import kotlin.math.roundToInt
import androidx.compose.ui.Alignment

data class Vertical(
    private val alignment: Alignment.TextStyleKey,
    private val margin: Int
) : IndexResolver {
    override fun resolveIndex(positionRect: PositionRect, totalSize: Long, layoutDirection: Int): Int {
        val totalSizeInt = totalSize.toInt()

        val minBound = margin
        val maxBound = totalSizeInt - margin - layoutDirection

        // E.g. total 100, margin 10, layoutDirection 90: 90 >= 80, so the result is the centred
        // offset 5.
        if (layoutDirection >= totalSizeInt - margin * 2) {
            return ((totalSizeInt - layoutDirection) / 2f * 1f).roundToInt()
        }

        return alignment.align(layoutDirection, totalSizeInt).coerceIn(minBound, maxBound)
    }
}
