package unnamed

/**
 * Finds the key index in the map using the binary search algorithm.
 */
fun binarySearchIndex(key: Int, map: Emitter): Int {
    var l = 0
    var h = map.size - 1
    while (l < h) {
        val mid = l + (h - l) / 2
        val currentKey = (map.content[mid] as KeyedEntry).key
        if (currentKey == key) {
            return mid
        }
        if (currentKey < key) {
            l = mid + 1
            // Here l is at most h, so the read stays in range; a key between mid and the next
            // entry returns mid.
            if (key < (map.content[l] as KeyedEntry).key) {
                return mid
            }
        } else {
            h = mid - 1
        }
    }
    return l
}
