/*
 * Binary search over the first n ascending elements of Int or Long arrays, plus shared empty
 * arrays.
 */
package unnamed

object BinarySearchUtils {
    val EMPTY_INT_ARRAY = IntArray(0)
    val EMPTY_LONG_ARRAY = LongArray(0)
    val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

    fun binarySearchInt(n: Int, target: Int, arr: IntArray): Int {
        var low = 0
        var high = n - 1
        while (low <= high) {
            // An unsigned shift halves the sum correctly even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val current = arr[mid]
            if (current < target) low = mid + 1
            else if (current > target) high = mid - 1
            else return mid
        }
        // When the target is missing, this returns -(insertion point) - 1. For example, searching
        // for 5 in [1,3,7] ends with low = 2 and returns -3.
        return (low.inv())
    }

    fun binarySearchLong(
        arr: LongArray,
        n: Int,
        target: Long
    ): Int {
        var low = 0
        var high = n - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val current = arr[mid]
            if (current < target) low = mid + 1
            else if (current > target) high = mid - 1
            else return mid
        }
        return (low.inv())
    }
}
