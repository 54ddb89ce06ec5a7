/*
 * Compacts a sparse array in place by sliding live entries down over slots marked with the DELETED
 * sentinel.
 */
package unnamed

object SparseArrayUtils {
    val DELETED = Any()

    fun compact(array: ColorStateSparseArray) {
        val length = array.size
        val keys = array.keys
        val values = array.values

        var i = 0
        // Keeps the relative order of entries, for example values [A, DELETED, B] become [A, B,
        // null] with size 2, and B's key moves to index 1.
        for (j in 0 until length) {
            val value = values[j]
            if (value !== DELETED) {
                if (j != i) {
                    keys[i] = keys[j]
                    values[i] = value
                    values[j] = null
                }
                i++
            }
        }
        array.garbageCollectionPending = false
        array.size = i
    }
}
