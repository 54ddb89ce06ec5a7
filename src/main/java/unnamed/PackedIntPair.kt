package unnamed

/**
 * Two ints packed into a single long: the first in the high 32 bits, the second in the low 32 bits.
 */
@JvmInline
value class PackedIntPair(val packed: Long) {

    override fun toString(): String {
        return "(${(packed shr 32).toInt()}, ${(packed and 0xFFFFFFFF).toInt()})"
    }

    companion object {
        /**
         * The mask stops sign extension from overwriting the high half, so pack(1, -1) gives
         * 0x1FFFFFFFF.
         */
        @JvmStatic
        fun pack(first: Int, second: Int): Long =
            (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFF)
    }
}
