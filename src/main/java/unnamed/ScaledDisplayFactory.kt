/*
 * Holds two standalone helpers. One builds a DisplayScale from a context's density and font scale.
 * The other finds a key's index in HashedEntries, whose hashes are kept sorted, by binary search
 * on the hash followed by a scan of neighbours with equal hashes.
 */
package unnamed

import android.content.Context

object ScaledDisplayFactory {
    @JvmStatic
    fun createDisplayScale(context: Context): DisplayScale {
        val fontScale = context.resources.configuration.fontScale
        return DisplayScale(
            density = context.resources.displayMetrics.density,
            fontScale = fontScale,
            typeScale = FontScaleConverters.forScale(fontScale) ?: DefaultScale(scale = fontScale)
        )
    }

    @JvmStatic
    fun indexOfHashedEntry(entries: HashedEntries, key: Any?, hash: Int): Int {
        val size = entries.size
        // An empty table answers -1, which is the encoded insertion point 0.
        if (size == 0) {
            return -1
        }
        val binarySearch: Int
        try {
            binarySearch = ArraySearch.binarySearchInt(size, hash, entries.hashes)
        } catch (e: IndexOutOfBoundsException) {
            // An index out of range during the search is reported as a concurrent modification.
            CollectionErrors.throwConcurrentModification()
            return 0
        }
        // A negative search result already encodes the insertion point; a hit is returned only
        // when its value equals key.
        if (binarySearch < 0 || key == entries.values[binarySearch]) {
            return binarySearch
        }
        // Equal hashes lie next to each other, so the scan goes forward and then backward from the
        // hit. With hashes [3,5,5,5,9], a hit at 2 and no equal value, end stops at 4 and the
        // result is -5.
        var end = binarySearch + 1
        while (end < size && entries.hashes[end] == hash) {
            if (key == entries.values[end]) {
                return end
            }
            end++
        }
        var start = binarySearch - 1
        while (start >= 0 && entries.hashes[start] == hash) {
            if (key == entries.values[start]) {
                return start
            }
            start--
        }
        // Not found: encode the insertion point as a negative value.
        return end.inv()
    }
}
