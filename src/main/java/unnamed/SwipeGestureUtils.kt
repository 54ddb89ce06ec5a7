/*
 * Answers questions about a TapInfo gesture: which scroll direction remains, how far it moved and
 * whether it left padded bounds.
 */
package unnamed

import java.lang.Float.intBitsToFloat

object SwipeGestureUtils : ResultListener {

    fun canScrollForward(info: TapInfo): Boolean {
        return !info.isCancelled && info.isForward
    }

    /**
     * Backward needs a cancelled, backward gesture that is not yet completed, while forward needs
     * only an uncancelled forward one.
     */
    fun canScrollBackward(info: TapInfo): Boolean {
        return !info.isCompleted() && info.isCancelled && !info.isForward
    }

    fun clampedOffset(info: TapInfo, force: Boolean): Long {
        val size = info.size
        val delta = PackedSize.subtract(info.offset, size)
        // A completed gesture reports zero movement unless force is set.
        return if (force || !info.isCompleted()) delta else 0L
    }

    fun isAtEdge(info: TapInfo): Boolean {
        return info.isCancelled && !info.isForward
    }

    fun isOutOfBounds(info: TapInfo, bounds: Long, margin: Long): Boolean {
        val dir = if (info.direction == 1) 1 else 0
        val offset = info.offset
        val x = intBitsToFloat((offset shr 32).toInt())
        val y = intBitsToFloat((offset and 0xFFFFFFFFL).toInt())

        // the margin only counts when the direction is 1
        val widthF = intBitsToFloat((margin shr 32).toInt()) * dir
        val heightF = intBitsToFloat((margin and 0xFFFFFFFFL).toInt()) * dir

        // bounds width sits in the upper 32 bits, height in the lower 32 bits
        val right = widthF + (bounds shr 32).toInt()
        val bottom = heightF + (bounds and 0xFFFFFFFFL).toInt()

        // Example: direction 1, margin (10, 10) and bounds (100, 200) accept x from -10 to 110 and
        // y from -10 to 210. Any other direction makes the margin zero.
        return (x > right) || (x < -widthF) || (y < -heightF) || (y > bottom)
    }

    override fun onResult(scope: DrawScope2) {
        scope.drawContent()
    }
}
