/*
 * Set of longs in open-addressed arrays: each slot has a control byte, eight packed per word of
 * controlBytes, and its value at the same index of slots. Contains tests eight control bytes per
 * step against a 7-bit tag from the hash; the other methods treat bytes under 128 as filled slots.
 */
package unnamed

internal abstract class LongHashSet {
    operator fun contains(element: Long): Boolean {
        val hashCode = element.hashCode() * -862048943
        val hash = hashCode xor (hashCode shl 16)
        // Low 7 bits are the tag; the higher bits, masked, pick the first slot probed.
        val h2 = hash and 0x7f
        var index = (hash ushr 7) and mask
        var step = 0
        while (true) {
            // Reads the 8 control bytes of the group starting at index
            val offset = index shr 3
            // Bit offset of index within its word: index 11 gives word 1, bit 24.
            val shift = (index and 7) shl 3
            val low = controlBytes[offset] ushr shift
            // Adds the start of the next word; when shift is 0 the sign mask zeros it, since
            // shifting by 64 acts as shifting by 0.
            val group = ((controlBytes[offset + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
            // Marks the bytes of the group that equal h2
            val bits = (h2 * 0x0101010101010101L) xor group
            // Flags zero bytes of bits; a byte just above a real match may be flagged too, and the
            // slots check rejects it.
            var match = bits.inv() and (bits - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (match != 0L) {
                // A lowest flag at bit 15 is byte 1, so the candidate slot is index + 1.
                val slot = ((match.countTrailingZeroBits() shr 3) + index) and mask
                if (slots[slot] == element) {
                    return true
                }
                match = match and (match - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }
            step += 8
            // Offsets grow by 8 each round: index + 8, + 24, + 48, wrapped by mask.
            index = (index + step) and mask
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is LongHashSet) {
            return false
        }
        // With equal sizes, finding each of this set's elements in other is enough for the sets to
        // match.
        if (other.size != size) {
            return false
        }
        val lastIndex = controlBytes.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var word = controlBytes[i]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // 8 for every word before lastIndex and 7 for the word at lastIndex, so the
                    // final scanned word skips its top byte.
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((word and 0xffL) < 128L && !other.contains(slots[(i shl 3) + j])) {
                            return false
                        }
                        word = word shr 8
                    }
                    if (groupSize != 8) {
                        return true
                    }
                }
                if (i == lastIndex) {
                    return true
                }
                i++
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val lastIndex = controlBytes.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var hash = 0
            while (true) {
                var word = controlBytes[i]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((word and 0xffL) < 128L) {
                            // A plain sum of element hashes, so equal sets hash alike whatever
                            // their slot order.
                            hash += slots[(i shl 3) + j].hashCode()
                        }
                        word = word shr 8
                    }
                    if (groupSize != 8) {
                        return hash
                    }
                }
                if (i == lastIndex) {
                    return hash
                }
                i++
            }
        }
        return 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("[")
        val lastIndex = controlBytes.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var count = 0
            while (true) {
                var word = controlBytes[i]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((word and 0xffL) < 128L) {
                            val element = slots[(i shl 3) + j]
                            if (count == -1) {
                                builder.append("...")
                                return builder.toString()
                            }
                            if (count != 0) {
                                builder.append(", ")
                            }
                            builder.append(element)
                            count++
                        }
                        word = word shr 8
                    }
                    if (groupSize != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        builder.append("]")
        return builder.toString()
    }

    /**
     * Needs a word past the last probed group, since contains reads offset + 1.
     */
    lateinit var controlBytes: LongArray
    lateinit var slots: LongArray
    @JvmField var mask: Int = 0
    @JvmField var size: Int = 0
}
