/*
 * Indexes a list of GroupKeyInfo spans by key. Each entry records the span's position, its start
 * offset (the sum of the earlier lengths) and its length. shiftOffsets later resizes one entry and
 * moves the offsets that follow it.
 */
package unnamed

class OffsetRangeIndex(
    private val startIndex: Int,
    private val items: ArrayList<GroupKeyInfo>,
) {
    var cursor = 0

    /**
     * Example: lengths 2, 3, 4 give offsets 0, 2, 5. If a key repeats, the later span overwrites
     * the earlier entry, but its length still adds to the running offset.
     */
    private val offsetMap = MutableIntMap<RangeEntry>().apply {
        // A negative startIndex throws IllegalArgumentException during construction.
        require(startIndex >= 0) { "Invalid start index" }

        var startOffset = 0
        items.forEachIndexed { index, span ->
            val key = span.key
            val length = span.length
            val value = RangeEntry(index, startOffset, length)
            set(key, value)
            startOffset += length
        }
    }

    val mappedSpans = ArrayList<Any?>()

    val ranges by lazy(BuildKeyedMap(this))

    /**
     * Sets the length of the entry stored under [key] and shifts the offsets of the entries at or
     * after it by the change.
     * @return false if no entry is stored under [key]
     */
    fun shiftOffsets(key: Int, newLength: Int): Boolean {
        val range = offsetMap.get(key) ?: return false
        val offset = range.offset
        // Example: with offsets 0, 2, 5, resizing the entry at offset 2 from 3 to 5 gives a delta
        // of 2, so the entry at 5 moves to 7.
        val delta = newLength - range.length
        range.length = newLength

        if (delta != 0) {
            val values = offsetMap.values
            val metadata = offsetMap.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                // Walks the occupied slots of the map, eight control bytes per group
                for (groupIndex in 0..lastIndex) {
                    var slot = metadata[groupIndex]
                    // A group is skipped only when this test finds none of its eight control bytes
                    // occupied.
                    if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // This gives 8 for every group before lastIndex and 7 for the last one,
                        // because ~0 ushr 31 is 1.
                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        for (slotIndex in 0 until slotCount) {
                            // A control byte with its high bit clear marks an occupied slot.
                            if (slot and 255L < 128L) {
                                val entry = values[(groupIndex shl 3) + slotIndex] as RangeEntry
                                // The resized entry itself keeps its offset. Any other entry at
                                // the same offset or later is moved.
                                if (entry.offset >= offset && entry !== range) {
                                    val shiftedOffset = entry.offset + delta
                                    // A shift that would make an offset negative leaves that
                                    // offset unchanged.
                                    if (shiftedOffset >= 0) {
                                        entry.offset = shiftedOffset
                                    }
                                }
                            }
                            slot = slot shr 8
                        }
                        if (slotCount != 8) break
                    }
                }
            }
        }
        // Returns true whenever the key exists, including when the length did not change.
        return true
    }
}
