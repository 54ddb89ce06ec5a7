/*
 * Keeps a set of Int values in an open-addressing table: values sit in an IntArray, and each slot
 * has a control byte, eight packed per Long in metadata. A byte below 0x80 holds the low 7 hash
 * bits of a stored value; 0x80 marks empty, 0xFE deleted, and 0xFF the sentinel after the last
 * slot. insert and contains test eight control bytes per step, then compare values. remove only
 * marks slots deleted, and insert reclaims them by rebuilding in place or growing once growthLeft
 * runs out.
 */
package unnamed

/**
 * Every byte is 0x01, so multiplying a 7-bit value by it copies that value into all eight bytes.
 * H80 is each byte's high bit, and HFE is every byte 0xFE.
 */
private const val H01 = 0x0101010101010101L
private const val H80 = -0x7f7f7f7f7f7f7f80L
private const val HFE = -0x0101010101010102L
/**
 * Low seven bytes set. HFF_HIGH is a top byte of 0xFF, and HMIN is a top byte of 0x80.
 */
private const val HFF_LOW = 0x00ffffffffffffffL
private const val HFF_HIGH = -0x100000000000000L
private const val HMIN = Long.MIN_VALUE

class VisibilityTracker2(capacity: Int = 6) : IntSetBase() {
    /**
     * Number of slots that can still be filled before the storage has to be rehashed.
     */
    var growthLeft = 0

    init {
        metadata = ScatterSizes.emptyGroup
        values = IntSetDefaults.emptyElements
        if (capacity < 0) {
            CollectionChecks.fail("Capacity must be a positive value.")
        }
        allocateStorage(ScatterSizes.unloadedCapacity(capacity))
    }

    /**
     * Returns true only if value was absent. H1, the hash shifted right by 7, picks the probe
     * start; H2, its low 7 bits, goes into the control byte.
     */
    fun insert(value: Int): Boolean {
        val previousSize = size

        val hash1 = value.hashCode() * -862048943
        val hash = hash1 xor (hash1 shl 16)
        val hashH1 = hash ushr 7
        val hashH2 = (hash and 0x7f)

        val capacity = capacity

        var index = hashH1 and capacity
        var distance = 0
        while (true) {
            // Reads eight control bytes from any slot, even across Long boundaries. Index 10 gives
            // offset 1 and bitIndex 16, joining bytes 2 to 7 of metadata[1] with bytes 0 to 1 of
            // metadata[2]. At bitIndex 0, shl 64 shifts by 0 on the JVM, so the sign mask on the
            // next lines drops upper64.
            val metadataOffset = index shr 3
            val bitIndex = (index and 7) shl 3

            val lower64 = metadata[metadataOffset] ushr bitIndex
            val upper64 = metadata[metadataOffset + 1] shl (64 - bitIndex)
            val mask = (-(bitIndex.toLong()) shr 63) and upper64
            val group = lower64 or mask

            val hashH2Bits = hashH2.toLong()
            // XOR zeroes the bytes equal to H2, and (x - H01) and not x and H80 flags them. Empty,
            // deleted and sentinel bytes keep their high bit and never match, but a flag can be
            // spurious, so each candidate is checked against values.
            val h2Xor = group xor (hashH2Bits * H01)
            var match = (h2Xor - H01) and h2Xor.inv() and H80

            var currentIndex: Int
            while (true) {
                if (match != 0L) {
                    // Trailing zeros divided by 8 give the matching byte's slot offset.
                    val matchOffset = match.countTrailingZeroBits() ushr 3

                    currentIndex = (index + matchOffset) and capacity

                    if (values[currentIndex] != value) {
                        match = match and (match - 1L)
                        continue
                    }
                } else {
                    // Nonzero only when the group has an empty byte (bit 7 set, bit 1 clear),
                    // which 0xFE and 0xFF are not. Without one, the value may lie further on, so
                    // probing advances by 8, then 16, then 24 slots and so on.
                    if ((group and (group.inv() shl 6) and H80) == 0L) {
                        distance += 8
                        index = (index + distance) and capacity
                        break
                    }
                    // First empty or deleted slot on this probe sequence; the new value goes here.
                    currentIndex = findFirstDeletedSlot(hashH1)

                    // When growthLeft == 0, the slot can only be either empty or deleted.
                    if (growthLeft == 0 &&
                        ((metadata[currentIndex shr 3] shr ((currentIndex and 7) shl 3)) and 0xffL) != 254L
                    ) {
                        // There are no deleted entries for this probe
                        // sequence, rehash the set *before* inserting a new
                        // entry.
                        val currentCapacity = this.capacity
                        // For capacity 15, the in-place path needs size of at most 11, since 11 ×
                        // 32 = 352 ≤ 15 × 25 = 375.
                        if (currentCapacity > 8 &&
                            (size.toLong() * 32L).toULong() <= (currentCapacity.toLong() * 25L).toULong()
                        ) {
                            // Few enough live entries: clean up deleted slots in place instead of growing
                            val cleanupMetadata = metadata
                            val cleanupCapacity = this.capacity
                            val cleanupValues = values
                            val groupCount = (cleanupCapacity + 7) shr 3
                            // Turns high-bit bytes (empty, deleted, sentinel) into 0x80 and full
                            // bytes into 0xFE, which marks values to re-place. For a full byte,
                            // the inverted mask is 0xFF plus 0, giving 0xFE after HFE. For the
                            // others, 0x7F + 0x01 = 0x80, with no carry into the next byte.
                            for (i in 0 until groupCount) {
                                val maskedGroup = cleanupMetadata[i] and H80
                                cleanupMetadata[i] = HFE and (maskedGroup.inv() + (maskedGroup ushr 7))
                            }
                            val lastIndex = cleanupMetadata.lastIndex
                            val beforeLast = lastIndex - 1
                            // Restores the 0xFF sentinel at slot capacity, the top byte of the
                            // second-to-last Long; for capacity 15 that is metadata[1].
                            cleanupMetadata[beforeLast] = (cleanupMetadata[beforeLast] and HFF_LOW) or HFF_HIGH
                            // The last Long mirrors the first slots, so reads past the end wrap
                            // around.
                            cleanupMetadata[lastIndex] = cleanupMetadata[0]
                            var slot = 0
                            while (slot != cleanupCapacity) {
                                val slotOffset = slot shr 3
                                val slotShift = (slot and 7) shl 3
                                val status = (cleanupMetadata[slotOffset] shr slotShift) and 0xffL
                                if (status == 128L || status != 254L) {
                                    slot++
                                    continue
                                }
                                val elementHash1 = cleanupValues[slot].hashCode() * -862048943
                                val elementHash = elementHash1 xor (elementHash1 shl 16)
                                val elementH1 = elementHash ushr 7
                                val elementH2 = (elementHash and 0x7f).toLong()
                                val targetIndex = findFirstDeletedSlot(elementH1)
                                val probeStart = elementH1 and cleanupCapacity
                                // The value stays put when slot and target lie in the same
                                // eight-slot window counted from the probe start. For example,
                                // start 5, slot 9 and target 7 give 4/8 = 2/8 = 0.
                                if (((targetIndex - probeStart) and cleanupCapacity) / 8 ==
                                    ((slot - probeStart) and cleanupCapacity) / 8
                                ) {
                                    // Already in the right probe group: keep the element where it is
                                    cleanupMetadata[slotOffset] =
                                        ((255L shl slotShift).inv() and cleanupMetadata[slotOffset]) or (elementH2 shl slotShift)
                                    // Keeps the mirror Long in step with metadata[0], with its top
                                    // byte set to 0x80.
                                    cleanupMetadata[cleanupMetadata.size - 1] = (cleanupMetadata[0] and HFF_LOW) or HMIN
                                    slot++
                                } else {
                                    val targetOffset = targetIndex shr 3
                                    val targetGroup = cleanupMetadata[targetOffset]
                                    val targetShift = (targetIndex and 7) shl 3
                                    if (((targetGroup shr targetShift) and 0xffL) == 128L) {
                                        // Move the element into the empty target slot
                                        cleanupMetadata[targetOffset] =
                                            (targetGroup and (255L shl targetShift).inv()) or (elementH2 shl targetShift)
                                        cleanupMetadata[slotOffset] =
                                            (cleanupMetadata[slotOffset] and (255L shl slotShift).inv()) or (128L shl slotShift)
                                        cleanupValues[targetIndex] = cleanupValues[slot]
                                        cleanupValues[slot] = 0
                                    } else {
                                        // Swap with the target and process this slot again
                                        cleanupMetadata[targetOffset] =
                                            (elementH2 shl targetShift) or (targetGroup and (255L shl targetShift).inv())
                                        val swapped = cleanupValues[targetIndex]
                                        cleanupValues[targetIndex] = cleanupValues[slot]
                                        cleanupValues[slot] = swapped
                                        // The target held another unplaced 0xFE value. Stepping
                                        // slot back makes the loop handle the swapped-in value at
                                        // this slot next.
                                        slot--
                                    }
                                    cleanupMetadata[cleanupMetadata.size - 1] = (cleanupMetadata[0] and HFF_LOW) or HMIN
                                    slot++
                                }
                            }
                            // No deleted markers remain, so growthLeft counts only live entries.
                            growthLeft = ScatterSizes.loadedCapacity(this.capacity) - size
                        } else {
                            // allocateStorage replaces both arrays and resets growthLeft from the
                            // unchanged size, so the old arrays are kept in locals first.
                            val grownCapacity = ScatterSizes.nextCapacity(this.capacity)
                            val previousMetadata = metadata
                            val previousValues = values
                            val previousCapacity = this.capacity
                            allocateStorage(grownCapacity)
                            val newMetadata = metadata
                            val newValues = values
                            val resizedCapacity = this.capacity
                            for (i in 0 until previousCapacity) {
                                if (((previousMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xffL) < 128L) {
                                    val element = previousValues[i]
                                    val elementHash1 = element.hashCode() * -862048943
                                    val elementHash = elementHash1 xor (elementHash1 shl 16)
                                    val targetIndex = findFirstDeletedSlot(elementHash ushr 7)
                                    val targetOffset = targetIndex shr 3
                                    val targetShift = (targetIndex and 7) shl 3
                                    val newGroup = (newMetadata[targetOffset] and (255L shl targetShift).inv()) or
                                        ((elementHash and 0x7f).toLong() shl targetShift)
                                    newMetadata[targetOffset] = newGroup
                                    // Mirror write: with capacity 15, slot 3 gives ((3 - 7) and
                                    // 15) + 7 = 19, and 19 shr 3 = 2, the mirror Long. Slot 10
                                    // gives its own Long 1, so only slots 0 to 6 reach the mirror.
                                    newMetadata[(((targetIndex - 7) and resizedCapacity) + (resizedCapacity and 7)) shr 3] =
                                        newGroup
                                    newValues[targetIndex] = element
                                }
                            }
                        }
                        currentIndex = findFirstDeletedSlot(hashH1)
                    }
                    size++

                    val growthLeft = growthLeft
                    val ctrl = metadata
                    val slotOffset = currentIndex shr 3
                    val slotShift = (currentIndex and 7) shl 3
                    val currentMask = ctrl[slotOffset]
                    // growthLeft drops only when an empty slot is used; a deleted slot was never
                    // given back by remove.
                    val wasEmpty = ((currentMask shr slotShift) and 0xffL) == 128L

                    this.growthLeft = growthLeft - if (wasEmpty) 1 else 0
                    val newCapacity = this.capacity
                    ctrl[slotOffset] =
                        (currentMask and (255L shl slotShift).inv()) or (hashH2Bits shl slotShift)
                    ctrl[(((currentIndex - 7) and newCapacity) + (newCapacity and 7)) shr 3] =
                        ctrl[slotOffset]
                }

                // For a value already present, this rewrites it and size is unchanged, so false is
                // returned.
                values[currentIndex] = value

                return size != previousSize
            }
        }
    }

    /**
     * Matches bytes with bit 7 set and bit 0 clear, that is 0x80 and 0xFE but not full or 0xFF
     * bytes, and loops until one is found.
     */
    fun findFirstDeletedSlot(h1: Int): Int {
        val capacity = capacity
        var index = h1 and capacity
        var distance = 0
        while (true) {
            val metadataOffset = index shr 3
            val bitIndex = (index and 7) shl 3
            val lower64 = metadata[metadataOffset] ushr bitIndex
            val upper64 = metadata[metadataOffset + 1] shl (64 - bitIndex)
            val mask = (-(bitIndex.toLong()) shr 63) and upper64
            val group = lower64 or mask
            val deletedMatches = group and (group.inv() shl 7) and H80
            if (deletedMatches != 0L) {
                return (index + (deletedMatches.countTrailingZeroBits() ushr 3)) and capacity
            }
            distance += 8
            index = (index + distance) and capacity
        }
    }

    /**
     * Positive requests are normalized to at least 7. Control bytes for all slots, the sentinel
     * and a mirror group are rounded up to whole Longs: capacity 7 gets 2 and capacity 15 gets 3,
     * which keeps eight-byte reads in bounds.
     */
    fun allocateStorage(capacity: Int) {
        this.capacity = if (capacity > 0) maxOf(7, ScatterSizes.normalizeCapacity(capacity)) else 0
        val metadata = if (this.capacity == 0) {
            ScatterSizes.emptyGroup
        } else {
            val buckets = ((this.capacity + 15) and 7.inv()) shr 3
            LongArray(buckets).apply { fill(H80, 0, buckets) }
        }
        this.metadata = metadata

        // Mark the slot right after the last one with the sentinel byte
        val metaMod8 = (this.capacity and 7) shl 3
        val lastSlot = this.capacity shr 3
        val sentinel = 255L shl metaMod8
        metadata[lastSlot] = (metadata[lastSlot] and sentinel.inv()) or sentinel

        this.growthLeft = ScatterSizes.loadedCapacity(this.capacity) - size
        this.values = IntArray(this.capacity)
    }

    /**
     * Deleted bytes do not end the search. An empty byte in the group means the value is absent,
     * the same rule insert uses.
     */
    operator fun contains(value: Int): Boolean {
        val hash1 = value.hashCode() * -862048943
        val hash = hash1 xor (hash1 shl 16)
        val hashH2 = (hash and 0x7f)

        val capacity = capacity

        var index = (hash ushr 7) and capacity
        var distance = 0
        while (true) {
            val metadataOffset = index shr 3
            val bitIndex = (index and 7) shl 3
            val lower64 = metadata[metadataOffset] ushr bitIndex
            val upper64 = metadata[metadataOffset + 1] shl (64 - bitIndex)
            val mask = (-(bitIndex.toLong()) shr 63) and upper64
            val group = lower64 or mask
            val h2Xor = (hashH2 * H01) xor group
            var match = h2Xor.inv() and (h2Xor - H01) and H80
            while (match != 0L) {
                val matchOffset = match.countTrailingZeroBits() ushr 3

                val currentIndex = (index + matchOffset) and capacity

                if (values[currentIndex] == value) {
                    return true
                }

                match = match and (match - 1L)
            }

            if ((group and (group.inv() shl 6) and H80) != 0L) {
                return false
            }

            distance += 8
            index = (index + distance) and capacity
        }
    }

    /**
     * Takes a slot index, not a value, and marks that slot 0xFE in its Long and, for slots 0 to 6,
     * in the mirror. growthLeft is not raised, so the slot stays used until insert reclaims it.
     */
    fun remove(index: Int) {
        size--

        val capacity = capacity
        val metadataOffset = index shr 3
        val bitIndex = (index and 7) shl 3
        val mask = (metadata[metadataOffset] and (255L shl bitIndex).inv()) or (254L shl bitIndex)

        metadata[metadataOffset] = mask
        metadata[((((index - 7) and capacity) + (capacity and 7)) shr 3)] = mask
    }
}
