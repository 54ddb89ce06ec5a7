/*
 * Reads one side of a placeable's packed size.
 */
package unnamed

/**
 * Vertical yields the low 32 bits; any other orientation yields the high 32 bits.
 */
fun Placeable.extractAxis(sideSet: Orientation): Int {
    return if (sideSet === Orientation.Vertical) {
        packedSize() and 0xFFFFFFFFL
    } else {
        packedSize() shr 32
    }.toInt()
}
