package unnamed

/**
 * Returns true when the list has fewer than two items, or when the summed vertical distance between
 * neighbouring items is smaller than their summed horizontal distance.
 */
object RangeUtils {

    @JvmStatic
    fun allPairsWithinRange(list: ArrayList<PlaceableItem>): Boolean {
        if (list.size >= 2) {
            // Each pair of neighbours gives |dx| in the high 32 bits and |dy| in the low 32 bits,
            // both as float bits.
            val pairDiffs = list.zipWithNext { prev, next ->
                val dw = Math.abs(
                    Float.fromBits((prev.position().packedValue() shr 32).toInt())
                            - Float.fromBits((next.position().packedValue() shr 32).toInt())
                )
                val dh = Math.abs(
                    Float.fromBits((prev.position().packedValue() and 0xffffffffL).toInt())
                            - Float.fromBits((next.position().packedValue() and 0xffffffffL).toInt())
                )
                PackedSize(dw.toRawBits().toLong() shl 32 or (dh.toRawBits().toLong() and 0xffffffffL))
            }
            // Sums the pair distances. For points (0,0), (3,1), (5,1): dx total 5, dy total 1, so
            // the result is true.
            val combined = pairDiffs.reduce { acc, diff -> PackedSize(PackedSize.plus(acc.packed, diff.packed)) }.packed
            val totalWidth = Float.fromBits((combined shr 32).toInt())
            // A total dy equal to the total dx gives false. A NaN on either side also gives false.
            if (!(Float.fromBits((0xffffffffL and combined).toInt()) < totalWidth)) {
                return false
            }
        }
        return true
    }
}
