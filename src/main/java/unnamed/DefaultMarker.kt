/*
 * Sets up an open-addressing long hash set that keeps one control byte per slot, eight packed into
 * each Long of controlBytes, with keys in slots. The constructor sizes the table from an element
 * count through initializeCapacity. That method allocates the control words and the slot array and
 * writes a sentinel byte after the last slot. findEmptySlot then probes from a hash, a group of
 * eight control bytes at a time.
 */
package unnamed

/**
 * A hash set whose contents are represented by a [LongArray].
 *
 */
class DefaultMarker(
    elements: Int
) : LongHashSet() {
    var growthLeft: Int = 0

    init {
        controlBytes = HashTableUtils.EmptyArray
        slots = LongSets.EMPTY
        if (elements < 0) {
            StringUtils.throwIllegal("Capacity must be a positive value.")
        }
        val realCapacity = HashTableUtils.capacity(elements)
        initializeCapacity(realCapacity)
    }

    fun findEmptySlot(hash1: Int): Int {
        val mask = this.mask
        var index = hash1 and mask

        // Increment stride until we hit a group having an empty element.
        var step = 0
        while (true) {
            val metadata = controlBytes
            // groupIndex picks the Long holding this slot's byte, and bitOffset gives its bit
            // position. The two Longs are joined so that group holds eight consecutive control
            // bytes starting at index. The sign-mask term clears the high part when bitOffset is
            // 0, because a shift by 64 would act as a shift by 0.
            val groupIndex = index shr 3
            val bitOffset = (index and 7) shl 3
            val group = ((metadata[groupIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (metadata[groupIndex] ushr bitOffset)
            // A byte matches when its high bit is set and its lowest bit is clear. The empty mark
            // 0x80 passes this test, while the sentinel 0xFF does not.
            val match = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (match != 0L) {
                // Trailing zero bits shr 3 turn the first matching bit into a byte offset, so a
                // match in byte 2 adds 2 to index.
                val element = index + (match.countTrailingZeroBits() shr 3)
                return element and mask
            }
            // The step grows by 8 each round (8, 16, 24…), and mask wraps the index.
            step += 8
            index = index + step and mask
        }
    }

    fun initializeCapacity(realCapacity: Int) {
        val capacity = if (realCapacity > 0) {
            maxOf(
                7, HashTableUtils.nextPowerOfTwo(realCapacity + 1) - 1
            )
        } else {
            0
        }

        mask = capacity
        val groups = if (capacity == 0) {
            HashTableUtils.EmptyArray
        } else {
            // One extra Long beyond the slots and the sentinel lets findEmptySlot read
            // metadata[groupIndex + 1] at the last group. Capacity 15 gives (30 and 7.inv()) shr 3
            // = 3 Longs.
            val groupCount = ((capacity + 15) and 7.inv()) shr 3
            LongArray(groupCount).also {
                // Mark every slot as empty.
                it.fill(-0x7f7f7f7f7f7f7f80L, 0, groupCount)
            }
        }
        controlBytes = groups
        // Write the sentinel control byte right after the last slot.
        val trailingControlByteIndex = capacity shr 3
        // Capacity 15 puts the sentinel in Long 1 at bit 56, that is 0xFF shl 56.
        val sentinel = 0xFFL shl ((capacity and 7) shl 3)
        groups[trailingControlByteIndex] = (groups[trailingControlByteIndex] and sentinel.inv()) or sentinel

        growthLeft = HashTableUtils.maxLoad(mask) - size

        slots = LongArray(capacity)
    }
}
