/*
 * Array of atomic slots that grows when written past its end. Reads beyond the current length
 * return null instead of throwing. Growth copies the old slots into a larger array and then
 * publishes it through the volatile field.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

class AtomicGrowableArray<T>(initialSize: Int) {
    @Volatile
    private var array: AtomicReferenceArray<T> = AtomicReferenceArray<T>(initialSize)

    fun size(): Int {
        return array.length()
    }

    fun get(i: Int): T? {
        val localArray = this.array
        if (i < localArray.length()) {
            return localArray.get(i)
        }
        return null
    }

    fun set(i: Int, value: T) {
        val localArray = this.array
        val oldSize = localArray.length()
        if (i < oldSize) {
            localArray.set(i, value)
            return
        }
        val minNewSize = i + 1
        val doubleSize = oldSize * 2
        // The new size is the larger of double the old size and i + 1: a size of 4 with i = 5
        // gives 8, and with i = 10 gives 11.
        val newSize = if (minNewSize < doubleSize) doubleSize else minNewSize
        val newArray = AtomicReferenceArray<T>(newSize)
        for (j in 0 until oldSize) {
            newArray.set(j, localArray.get(j))
        }
        newArray.set(i, value)
        this.array = newArray
    }
}
