/*
 * Groups stateless helpers for reading bit fields, resizing arrays around a position, and packing
 * two 32-bit words into one Long with a float in the high word. Each call returns a new value or a
 * freshly allocated array.
 */
package unnamed

object PackingUtils {
    fun extractBits(input: Int, bitOffset: Int): Int {
        // Keeps five bits after the shift, so results range from 0 to 31; input 992 with offset 5
        // gives 31.
        return (input shr bitOffset) and 0x1f
    }

    fun insertPair(src: Array<Any?>?, position: Int, arg1: Any?, arg2: Any?): Array<Any?> {
        val result = arrayOfNulls<Any>(src!!.size + 2)
        // Copy source prefix up to position, insert new pair, then shift rest
        ArrayUtils.copyObjectsFrom(src, 0, result, position, 6)
        ArrayUtils.copyObjects(src, position + 2, result, position, src.size)
        result[position] = arg1
        result[position + 1] = arg2
        return result
    }


    fun removeAt(position: Int, src: Array<Any?>): Array<Any?> {
        val result = arrayOfNulls<Any>(src.size - 1)
        ArrayUtils.copyObjectsFrom(src, 0, result, position, 6)
        ArrayUtils.copyObjects(src, position, result, position + 1, src.size)
        return result
    }


    fun removePairAt(position: Int, src: Array<Any?>): Array<Any?> {
        val result = arrayOfNulls<Any>(src.size - 2)
        ArrayUtils.copyObjectsFrom(src, 0, result, position, 6)
        ArrayUtils.copyObjects(src, position, result, position + 2, src.size)
        return result
    }

    fun packFloatWithFlags(value: Float, flagA: Boolean, flagB: Boolean): Long {
        val flagBits = (if (flagA) 0x1L else 0L) or (if (flagB) 0x2L else 0L)
        // The mask stops a negative float's sign from spreading into the high word; 1.0f with only
        // flagA set packs to 0x3F80000000000001.
        val floatBits = value.toRawBits().toLong() and 0xFFFFFFFFL
        return (floatBits shl 32) or (flagBits and 0xFFFFFFFFL)
    }

    /**
     * Reads each Long as two floats, high and low word, and returns the smaller ratio
     * current/threshold: 2f and 3f against 4f and 4f gives 0.5.
     */
    fun minRatio(threshold: Long, current: Long): Float =
        minOf(
            Float.fromBits((current shr 32).toInt()) /
                    Float.fromBits((threshold shr 32).toInt()),
            Float.fromBits((current and 0xFFFFFFFFL).toInt()) /
                    Float.fromBits((threshold and 0xFFFFFFFFL).toInt())
        )
}
