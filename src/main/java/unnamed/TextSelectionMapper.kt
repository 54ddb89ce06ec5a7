/*
 * Works on positions packed into a Long, with float bits in the high and low 32 bits, mapped
 * between two layout anchors. clampToBounds holds a position inside the start anchor's box.
 * offsetForPosition and isWithinBounds clamp and convert a position before querying textLayout.
 * When either anchor is missing or detached, a conversion returns the position unchanged.
 */
package unnamed

class TextSelectionMapper(
    var endAnchor: LayoutCoordinates?,
    val textLayout: TextLayoutResult
) {
    /**
     * This starts as null, so until it is set clampToBounds falls back to TextBounds.Empty and no
     * conversion takes place.
     */
    var startAnchor: LayoutCoordinates? = null

    fun clampToBounds(position: Long): Long {
        val q = startAnchor?.takeIf { it.isAttached }?.let {
            endAnchor?.localBoundingBoxOf(it, clipBounds = true)
        } ?: TextBounds.Empty

        val x = Float.fromBits((position ushr 32).toInt())
        val y = Float.fromBits((position and 0xFFFFFFFFL).toInt())
        // For example, with left 0 and right 100, x = 150 becomes 100 and x = -5 becomes 0.
        val clampedX = if (x < q.left) q.left else if (x > q.right) q.right else x
        val clampedY = if (y < q.top) q.top else if (y > q.bottom) q.bottom else y
        // Packs the clamped coordinates back into the high and low 32 bits.
        return (clampedX.toRawBits().toLong() shl 32) or (clampedY.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun offsetForPosition(position: Long, clamp: Boolean): Int {
        val pos = if (clamp) clampToBounds(position) else position
        return textLayout.b.g(toLocalSpace(pos))
    }

    fun isWithinBounds(position: Long): Boolean {
        val pos = toLocalSpace(clampToBounds(position))
        val lineIndex = textLayout.b.e(
            Float.fromBits((pos and 0xFFFFFFFFL).toInt())
        )
        val y = Float.fromBits((pos shr 32).toInt())
        // The high 32 bits must lie between e and f of the line found from the low 32 bits, both
        // ends inclusive.
        return y >= textLayout.e(lineIndex) && y <= textLayout.f(lineIndex)
    }

    fun toLocalSpace(position: Long): Long {
        val start = startAnchor?.takeIf { it.isAttached } ?: return position
        val end = endAnchor?.takeIf { it.isAttached } ?: return position
        return start.localPositionOf(end, position)
    }

    fun toGlobalSpace(position: Long): Long {
        val start = startAnchor?.takeIf { it.isAttached } ?: return position
        val end = endAnchor?.takeIf { it.isAttached } ?: return position
        return end.localPositionOf(start, position)
    }
}
