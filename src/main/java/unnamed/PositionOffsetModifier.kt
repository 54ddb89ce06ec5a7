package unnamed

class PositionOffsetModifier(private val offset: Int) : OffsetCalculator {
    // Centers horizontally on the item and places above it, or below it when there is no room above.
    override fun calculateOffset(item: MeasuredBox, size: Long, layoutDirection: pp5, space: Long): Long {
        val x =
            item.left + (item.width - (space shr 32).toInt()) / 2
        val y = item.top - (space and 0xffffffffL).toInt()
        var offsetY = y - offset

        if (offsetY < 0) {
            offsetY = item.bottom + offset
        }

        // Packs x into the high 32 bits and offsetY into the low 32; masking keeps a negative y
        // from spilling into x.
        return ((x.toLong()) shl 32) + (offsetY.toLong() and 0xffffffffL)
    }
}
