/*
 * Keeps a hash set in open-addressed slots, with one control byte per slot packed eight to a Long
 * in control and the elements in the parallel elements array. findSlot is the only insertion path:
 * it hashes the element, probes eight-slot windows for a matching 7-bit tag, and on a miss claims
 * a slot, first rehashing in place or growing through allocateSlots once growthLeft is spent.
 * removeElement and tryRemove run the same probe and pass a hit to eraseSlot, which marks the byte
 * 254. Every mutator must keep size, growthLeft, capacity, control and elements in step.
 */
package unnamed

import java.lang.Long.numberOfTrailingZeros

class ScatterSetImpl<E>(initialCapacity: Int) : AbstractScatterSet<E>() {
    /**
     * Number of further insertions into control bytes holding 128 that findSlot allows before it
     * rehashes or grows; reusing a 254 byte does not spend it.
     */
    var growthLeft = 0

    /**
     * Requests room for 6 elements through the primary constructor.
     */
    constructor() : this(6)

    init {
        // Both arrays start as the shared empty arrays; allocateSlots replaces them when the
        // computed slot count is positive.
        control = ScatterSizes.EMPTY_CONTROL
        elements = EmptyArrays.EMPTY_OBJECT_ARRAY
        // A negative capacity throws IllegalArgumentException before anything is allocated.
        require(initialCapacity >= 0) { "Capacity must be a positive value." }
        allocateSlots(ScatterSizes.capacityForSize(initialCapacity))
    }

    fun putElement(element: E) {
        // findSlot returns either the slot already holding an equal element or a newly claimed
        // one, so storing element there is right in both cases.
        val index = findSlot(element)
        elements[index] = element
    }

    fun putElementWithResult(element: E): Boolean {
        // findSlot increments size only when it claims a fresh slot, so an unchanged size means an
        // equal element was present and has just been overwritten.
        val previousSize = size
        val index = findSlot(element)
        elements[index] = element
        return size != previousSize
    }

    /**
     * Discards both arrays and builds empty ones; existing elements are not kept, so findSlot's
     * grow path saves the old arrays first. Capacity also serves as the bit mask for slot indexes
     * in every probe.
     */
    fun allocateSlots(slotCount: Int) {
        capacity = if (slotCount <= 0) 0 else maxOf(7, ScatterSizes.slotCountFor(slotCount))
        control = if (capacity == 0) {
            ScatterSizes.EMPTY_CONTROL
        } else {
            // Gets floor((capacity + 15) / 8) Longs: for capacity 7 that is 2, bytes 0..6 for
            // slots, byte 7 for the sentinel, and a second Long so a window read at any slot can
            // use control[byteIndex + 1].
            LongArray(((capacity + 15) and 7.inv()) shr 3) { -9187201950435737472L }
        }
        // Mark the sentinel slot right after the last usable one.
        val idx = capacity shr 3
        // Clears byte (capacity and 7) of that Long and writes 255 there; for capacity 7 that is
        // the top byte of control[0].
        control[idx] = (control[idx] and 255.toLong().shl((capacity and 7) shl 3).inv()) or
            255.toLong().shl((capacity and 7) shl 3)
        // During a grow from findSlot, size still counts the elements about to be copied back, so
        // subtracting it leaves exactly the remaining headroom.
        growthLeft = ScatterSizes.growthLimit(capacity) - size
        elements = if (capacity == 0) EmptyArrays.EMPTY_OBJECT_ARRAY else arrayOfNulls(capacity)
    }

    fun removeElement(element: E) {
        // Null hashes as 0. The spread hash gives a 7-bit tag stored in control bytes and, after
        // ushr 7, the start slot; findSlot, tryRemove and both rehash loops use the same formula,
        // or lookups would miss.
        val hashCode = (element?.hashCode() ?: 0) * -862048943
        val hash = hashCode xor (hashCode shl 16)
        val tag = hash and 0x7f
        val cap = capacity
        var index = (hash ushr 7) and cap
        var probeStep = 0
        while (true) {
            val byteIndex = index shr 3
            val shift = (index and 7) shl 3
            // Reads eight consecutive control bytes from slot index as one Long; when shift is 0
            // the mask term is 0, cancelling the shl by 64, which Kotlin treats as shl 0.
            val bytes = (control[byteIndex] ushr shift) or
                ((control[byteIndex + 1] shl (64 - shift)) and
                    (-shift.toLong() shr 63))
            val tagMatches = tag * 72340172838076673L xor bytes
            // Each flagged byte is only a candidate for tag; the elements comparison below
            // decides.
            var matchMask = tagMatches.inv() and (tagMatches - 72340172838076673L) and -9187201950435737472L
            while (true) {
                if (matchMask != 0L) {
                    // Trailing zeros divided by 8 give the byte offset of the lowest candidate in
                    // the window, wrapped through the mask.
                    val foundIndex = ((index + (numberOfTrailingZeros(matchMask) shr 3)) and cap)
                    if (elements[foundIndex] == element) {
                        eraseSlot(foundIndex)
                        return
                    }
                    // Clears the lowest flag to move to the next candidate.
                    matchMask = matchMask and (matchMask - 1L)
                    continue
                }

                // A byte still at 128 in the window means the element was never placed further
                // along this probe sequence, so the search ends.
                if ((bytes and (bytes.inv() shl 6) and -9187201950435737472L) != 0L) {
                    return
                }

                // The step grows by 8 each round, so windows start 8, 24, 48 and so on slots after
                // the first.
                probeStep += 8
                index = (index + probeStep) and cap
                break
            }
        }
    }

    /**
     * Reinserts each element of other whose control byte is below 128, reading eight bytes per
     * Long and skipping the final trailing Long.
     */
    fun addAllFrom(other: AbstractScatterSet<E>) {
        val otherElements = other.elements
        val otherControl = other.control
        val last = otherControl.size - 2
        if (last >= 0) {
            for (idx in 0..last) {
                var bitmask = otherControl[idx]
                // A Long whose eight bytes are all 128 or 254 holds no element and is skipped
                // whole.
                val cond = (bitmask.inv() shl 7) and bitmask and -9187201950435737472L
                if (cond != -9187201950435737472L) {
                    // bitCount is 8 before the last Long and 7 on it; for capacity 15
                    // other.control has 3 Longs, last is 1, and slots 0..14 are read.
                    val bitCount = 8 - ((idx - last).inv() ushr 31)
                    for (i in 0 until bitCount) {
                        if ((bitmask and 255.toLong()) < 128) {
                            @Suppress("UNCHECKED_CAST")
                            putElement(otherElements[(idx shl 3) + i] as E)
                        }
                        bitmask = bitmask shr 8
                    }
                    if (bitCount != 8) {
                        return
                    }
                }
                if (idx == last) return
            }
        }
    }

    /**
     * Same probe as removeElement; true only when an equal element was found and erased, false
     * once a window with a 128 byte is reached.
     */
    fun tryRemove(element: E): Boolean {
        val hashCode = (element?.hashCode() ?: 0) * -862048943
        val hash = hashCode xor (hashCode shl 16)
        val tag = hash and 0x7f
        val cap = capacity
        var step = 0
        var index = (hash ushr 7) and cap
        while (true) {
            val byteIndex = index shr 3
            val shift = (index and 7) shl 3
            val bytes = (control[byteIndex] ushr shift) or
                ((control[byteIndex + 1] shl (64 - shift)) and
                    (-shift.toLong() shr 63))
            val tagMatches = tag * 72340172838076673L xor bytes
            var matchMask = tagMatches.inv() and (tagMatches - 72340172838076673L) and -9187201950435737472L
            while (true) {
                if (matchMask != 0L) {
                    val foundIndex = ((index + (numberOfTrailingZeros(matchMask) shr 3)) and cap)
                    if (elements[foundIndex] == element) {
                        eraseSlot(foundIndex)
                        return true
                    }
                    matchMask = matchMask and (matchMask - 1L)
                    continue
                }

                if ((bytes and (bytes.inv() shl 6) and -9187201950435737472L) != 0L) {
                    return false
                }

                step += 8
                index = (index + step) and cap
                break
            }
        }
    }

    /**
     * Empties the set while keeping capacity and arrays, so growthLeft returns to the full limit
     * since size is now 0.
     */
    fun reset() {
        size = 0
        // The shared empty control array is never written.
        if (control !== ScatterSizes.EMPTY_CONTROL) {
            ArrayUtils.fillLongs(control, -9187201950435737472L)
            control[capacity shr 3] = (
                control[capacity shr 3] and 255.toLong().shl((capacity and 7) shl 3).inv()
            ) or 255.toLong().shl((capacity and 7) shl 3)
        }
        ArrayUtils.fillObjects(0, capacity, null, elements)
        growthLeft = ScatterSizes.growthLimit(capacity) - size
    }

    /**
     * Returns the slot of an equal element, or claims one: after a miss the tag is written, size
     * is incremented and the index returned, but the caller must store the element itself.
     */
    fun findSlot(element: E): Int {
        val hashCode = (element?.hashCode() ?: 0) * -862048943
        val hash = hashCode xor (hashCode shl 16)
        val probeHash = hash ushr 7
        val tag = hash and 0x7f
        val cap = capacity
        var index = probeHash and cap
        var probeStep = 0
        while (true) {
            val byteIndex = index shr 3
            val shift = (index and 7) shl 3
            val bytes = (control[byteIndex] ushr shift) or
                ((control[byteIndex + 1] shl (64 - shift)) and
                    (-shift.toLong() shr 63))
            val tagMatches = bytes xor (tag * 72340172838076673L)
            var matchMask = tagMatches.inv() and (tagMatches - 72340172838076673L) and -9187201950435737472L
            while (matchMask != 0L) {
                val foundIndex = ((index + (numberOfTrailingZeros(matchMask) shr 3)) and cap)
                if (elements[foundIndex] == element) {
                    return foundIndex
                }
                matchMask = matchMask and (matchMask - 1L)
            }

            if ((bytes and (bytes.inv() shl 6) and -9187201950435737472L) != 0L) {
                // findEmptySlot may return a 128 or a 254 byte, whichever comes first in probe
                // order.
                var insertIndex = findEmptySlot(probeHash)
                // Reusing a 254 slot costs no budget, so only a 128 target with growthLeft at 0
                // forces the rehash-or-grow step.
                if (growthLeft == 0 &&
                    ((control[insertIndex shr 3] shr ((insertIndex and 7) shl 3)) and 255L) != 254L
                ) {
                    // Rehashes in place when capacity exceeds 8 and size * 32 <= capacity * 25;
                    // for capacity 127 that allows sizes up to 99.
                    if (capacity > 8 &&
                        java.lang.Long.compareUnsigned(size * 32L, capacity * 25L) <= 0
                    ) {
                        // Enough deleted slots: rehash in place instead of growing.
                        val currentControl = control
                        val capacityCopy = capacity
                        val array = elements
                        val groups = (capacityCopy + 7) shr 3
                        for (group in 0 until groups) {
                            // Turns every tag byte into 254 and every byte with its high bit set
                            // into 128, so each live element is marked for reinsertion.
                            val group8 = currentControl[group] and -9187201950435737472L
                            currentControl[group] =
                                (-72340172838076674L) and (group8.inv() + (group8 ushr 7))
                        }
                        val marker = currentControl.lastIndex
                        // Writes 255 into the top byte of the last slot Long, which for capacity
                        // 15 is slot 15, the sentinel; then copies control[0] into the trailing
                        // Long for wrapping windows.
                        currentControl[marker - 1] =
                            (currentControl[marker - 1] and 72057594037927935L) or -72057594037927936L
                        currentControl[marker] = currentControl[0]
                        var deletedCount = 0
                        while (deletedCount != capacityCopy) {
                            val groupIndex = deletedCount shr 3
                            val shiftCopy = (deletedCount and 7) shl 3
                            val slotState = (currentControl[groupIndex] shr shiftCopy) and 255L
                            // Only slots now at 254 hold elements still to be placed.
                            if (slotState == 128L || slotState != 254L) {
                                deletedCount++
                                continue
                            }
                            val movedHashCode = (array[deletedCount]?.hashCode() ?: 0) * -862048943
                            val extractedHash = movedHashCode xor (movedHashCode shl 16)
                            val movedProbeHash = extractedHash ushr 7
                            val targetIndex = findEmptySlot(movedProbeHash)
                            val targetHash = movedProbeHash and capacityCopy
                            // If the free slot and the current one are the same number of 8-slot
                            // windows from the element's home slot, probing reaches either equally
                            // soon, so the element stays and only its tag is restored.
                            if (((targetIndex - targetHash) and capacityCopy) / 8 ==
                                ((deletedCount - targetHash) and capacityCopy) / 8
                            ) {
                                currentControl[groupIndex] =
                                    ((extractedHash and 0x7f).toLong() shl shiftCopy) or
                                    (255.toLong().shl(shiftCopy).inv() and currentControl[groupIndex])
                                // Refreshes the trailing copy of the first Long after changing a
                                // byte.
                                currentControl[currentControl.size - 1] =
                                    (currentControl[0] and 72057594037927935L) or Long.MIN_VALUE
                                deletedCount++
                                continue
                            }
                            val targetGroupIndex = targetIndex shr 3
                            val targetGroup = currentControl[targetGroupIndex]
                            val targetShift = (targetIndex and 7) shl 3
                            // Target at 128: the element moves there and its old slot becomes 128.
                            if (((targetGroup shr targetShift) and 255L) == 128L) {
                                currentControl[targetGroupIndex] =
                                    (255.toLong().shl(targetShift).inv() and targetGroup) or
                                    ((extractedHash and 0x7f).toLong() shl targetShift)
                                currentControl[groupIndex] =
                                    (currentControl[groupIndex] and
                                        255.toLong().shl(shiftCopy).inv()) or
                                    (128.toLong() shl shiftCopy)
                                array[targetIndex] = array[deletedCount]
                                array[deletedCount] = null
                            } else {
                                // Target at 254 holds another unplaced element, so the two are
                                // swapped.
                                currentControl[targetGroupIndex] =
                                    ((extractedHash and 0x7f).toLong() shl targetShift) or
                                    (255.toLong().shl(targetShift).inv() and targetGroup)
                                val replaced = array[targetIndex]
                                array[targetIndex] = array[deletedCount]
                                array[deletedCount] = replaced
                                // A rehashed item now occupies deletedCount and still needs processing.
                                deletedCount--
                            }
                            currentControl[currentControl.size - 1] =
                                (currentControl[0] and 72057594037927935L) or Long.MIN_VALUE
                            deletedCount++
                        }
                        // Deleted slots are now 128 again, so the budget is recomputed from the
                        // full limit.
                        growthLeft = ScatterSizes.growthLimit(capacity) - size
                    } else {
                        // Grow the table and reinsert every live element.
                        val newCapacity = ScatterSizes.nextCapacity(capacity)
                        // The old arrays are held in locals because allocateSlots replaces control
                        // and elements.
                        val currentControl = control
                        val array = elements
                        val capacityCopy = capacity
                        allocateSlots(newCapacity)
                        val mappedControl = control
                        val mappedKeys = elements
                        for (currentIndex in 0 until capacityCopy) {
                            // Only tag bytes carry elements; the new table has no 254 bytes, so
                            // findEmptySlot gives a 128 slot.
                            if (((currentControl[currentIndex shr 3] shr ((currentIndex and 7) shl 3)) and 255L) < 128L) {
                                val movedElement = array[currentIndex]
                                val movedHashCode = (movedElement?.hashCode() ?: 0) * -862048943
                                val extractedHash = movedHashCode xor (movedHashCode shl 16)
                                val extractedEntry = findEmptySlot(extractedHash ushr 7)
                                val extractionPtr = extractedEntry shr 3
                                val extractionShift = (extractedEntry and 7) shl 3
                                mappedControl[extractionPtr] =
                                    (
                                        mappedControl[extractionPtr] and
                                            255.toLong().shl(extractionShift).inv()
                                        ) or
                                        ((extractedHash and 0x7f).toLong() shl extractionShift)
                                // With capacity 15, slot 2 gives (-5 and 15) + 7 = 18, so
                                // control[2], the trailing copy, receives control[0]; slot 10
                                // gives 3 + 7 = 10, rewriting control[1] with itself.
                                mappedControl[(((extractedEntry - 7) and capacity) + (capacity and 7)) shr 3] =
                                    mappedControl[extractionPtr]
                                mappedKeys[extractedEntry] = movedElement
                            }
                        }
                    }
                    // The table has changed, so the insertion slot is searched again.
                    insertIndex = findEmptySlot(probeHash)
                }
                size++
                growthLeft -= if (
                    (
                        (control[insertIndex shr 3] shr ((insertIndex and 7) shl 3)) and 255L
                        ) == 128L
                ) {
                    1
                } else {
                    0
                }
                control[insertIndex shr 3] =
                    (
                        control[insertIndex shr 3] and
                            255.toLong().shl((insertIndex and 7) shl 3).inv()
                        ) or
                        (tag.toLong() shl ((insertIndex and 7) shl 3))
                // Keeps the trailing copy of the first Long in step with the byte just written.
                control[(((insertIndex - 7) and capacity) + (capacity and 7)) shr 3] =
                    control[insertIndex shr 3]
                return insertIndex
            }

            probeStep += 8
            index = (index + probeStep) and cap
        }
    }

    /**
     * Returns the first slot in probe order whose byte is 128 or 254, without comparing elements;
     * it loops until one is found.
     */
    fun findEmptySlot(hash: Int): Int {
        val cap = capacity
        var index = hash and cap
        var probeStep = 0
        while (true) {
            val byteIndex = index shr 3
            val shift = (index and 7) shl 3
            val bytes = (control[byteIndex] ushr shift) or
                ((control[byteIndex + 1] shl (64 - shift)) and
                    (-shift.toLong() shr 63))
            val emptyMask = bytes and (bytes.inv() shl 7) and -9187201950435737472L
            if (emptyMask != 0L) {
                return (index + (numberOfTrailingZeros(emptyMask) shr 3)) and cap
            }

            probeStep += 8
            index = (index + probeStep) and cap
        }
    }

    /**
     * Marks the slot 254 rather than 128 so probes for other elements keep walking past it, and
     * leaves growthLeft unchanged since findSlot can reuse the slot without spending it.
     */
    fun eraseSlot(index: Int) {
        size--
        control[index shr 3] =
            (control[index shr 3] and 255.toLong().shl((index and 7) shl 3).inv()) or
            (254.toLong() shl ((index and 7) shl 3))
        control[(((index - 7) and capacity) + (capacity and 7)) shr 3] = control[index shr 3]
        elements[index] = null
    }
}
