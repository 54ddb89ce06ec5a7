/*
 * Inline text range whose start and end are the min and max of the two packed offsets, so a
 * reversed pair still has a non-negative length. collapsed and reversed compare the raw halves.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

// The two offsets are packed into the high and low 32 bits of a single Long.
@JvmInline
internal value class TextRange(val packedValue: Long) {
    /**
     * Example: packed (5 shl 32) or 2 gives start 2, end 5, length 3, reversed true and collapsed
     * false.
     */
    val start: Int
        get() {
            val rangeStart = (packedValue shr 32).toInt()
            val rangeEnd = (packedValue and 0xFFFFFFFF).toInt()

            return min(rangeStart, rangeEnd)
        }
    val end: Int
        get() {
            val rangeStart = (packedValue shr 32).toInt()
            val rangeEnd = (packedValue and 0xFFFFFFFF).toInt()

            return max(rangeStart, rangeEnd)
        }

    val length: Int
        get() = end - start

    val collapsed: Boolean
        inline get() = (packedValue shr 32).toInt() == (packedValue and 0x00000000FFFFFFFF).toInt()

    val reversed: Boolean
        inline get() = (packedValue shr 32).toInt() > (packedValue and 0x00000000FFFFFFFF).toInt()

    override fun toString(): String =
        "TextRange(${(packedValue shr 32).toInt()}, ${(packedValue and 0x00000000FFFFFFFF).toInt()})"


    companion object {
        /**
         * Packs 0 and 0, so it is collapsed, not reversed, with length 0.
         */
        val zero: TextRange = TextRange(0L)
    }
}
