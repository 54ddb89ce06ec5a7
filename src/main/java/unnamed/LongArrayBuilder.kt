/*
 * Appends longs to the buffer's array and grows it about 1.5 times whenever it is full.
 */
package unnamed

import kotlin.math.max

internal class LongArrayBuilder(capacity: Int) : LongBuffer() {
    init {
        array = if (capacity == 0) {
            EmptyLongArrays.EMPTY
        } else {
            LongArray(capacity)
        }
    }

    fun appendLong(value: Long) {
        val currentSize = size
        if (array.size < currentSize + 1) {
            // Starting from capacity 0, the lengths go 1, 2, 3, 4, 6, 9.
            val newLength = max(currentSize + 1, array.size * 3 / 2)
            array = array.copyOf(newLength)
        }
        array[size++] = value
    }
}
