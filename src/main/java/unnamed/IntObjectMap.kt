/*
 * An Int-keyed hash map with open addressing, where each slot has one metadata byte and the low 7
 * bits of a spread hash act as a tag. Lookups read 8 metadata bytes at once as a long, test all
 * their tags in parallel, and compare keys only on tag hits. A probe stops at a group holding an
 * empty slot. equals, hashCode and toString walk the metadata words and visit every slot whose
 * byte is below 128, meaning the slot is full. The fields must be filled in before any call: mask
 * is the capacity minus one, and metadata needs one word beyond the last group read.
 */
package unnamed

abstract class IntObjectMap<V> {
    @JvmField
    var size: Int = 0

    @JvmField
    var mask: Int = 0

    lateinit var keys: IntArray

    lateinit var values: Array<Any?>

    lateinit var metadata: LongArray

    /**
     * Returns null both for an absent key and for a key stored with a null value; containsKey
     * tells the two apart.
     */
    operator fun get(key: Int): V? {
        var index = findKeyIndex(key)
        return if (index >= 0) values[index] as V else null
    }

    fun containsKey(key: Int): Boolean {
        // Spread the key's hash: the low 7 bits tag the slot, the rest choose the first group
        val hash1 = key.hashCode() * -862048943
        val hash = hash1 xor (hash1 shl 16)
        val hash2 = (hash and 0x7f).toLong()
        var offset = (hash ushr 7) and mask
        var probeIndex = 0

        while (true) {
            val metaIndex = offset shr 3
            val bitOffset = (offset and 7) shl 3
            // Builds an 8-byte group starting at any slot by joining two words. For offset 11,
            // metaIndex is 1 and bitOffset is 24, so the group is metadata[1] >>> 24 or'd with
            // metadata[2] << 40. When bitOffset is 0 the last mask is zero, which drops the second
            // word, since a shift by 64 would shift by 0.
            val group = (metadata[metaIndex] ushr bitOffset) or
                ((metadata[metaIndex + 1] shl (64 - bitOffset)) and ((-bitOffset).toLong() shr 63))
            var match = group
            var hValue = hash2 * 0x101010101010101L
            match = match xor hValue
            // After the xor, bytes equal to the tag are zero; this expression sets the high bit of
            // such bytes. A stray hit only costs one key comparison.
            var mask1 = match.inv() and (match - 0x101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while (mask1 != 0L) {
                // The set bit's position divided by 8 gives the slot's byte position within the
                // group.
                val trailing = java.lang.Long.numberOfTrailingZeros(mask1) shr 3
                val index = (offset + trailing) and mask
                if (keys[index] == key) {
                    return true
                }
                mask1 = mask1 and (mask1 - 1) // Clear lowest set bit
            }

            // An empty slot in the group ends the probe
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }

            // The step grows by 8 each round, so from start 5 the probe visits 5, 13, 29, 53, each
            // masked into range.
            probeIndex += 8
            offset = (offset + probeIndex) and mask
        }
    }

    /**
     * Repeats containsKey's probe exactly but returns the slot index or -1, so the two must change
     * together.
     */
    private fun findKeyIndex(key: Int): Int {
        // Spread the key's hash: the low 7 bits tag the slot, the rest choose the first group
        val hash1 = key.hashCode() * -862048943
        val hash = hash1 xor (hash1 shl 16)
        val hash2 = (hash and 0x7f).toLong()
        var offset = (hash ushr 7) and mask
        var probeIndex = 0

        while (true) {
            val metaIndex = offset shr 3
            val bitOffset = (offset and 7) shl 3
            val group = (metadata[metaIndex] ushr bitOffset) or
                ((metadata[metaIndex + 1] shl (64 - bitOffset)) and ((-bitOffset).toLong() shr 63))
            var match = group
            var hValue = hash2 * 0x101010101010101L
            match = match xor hValue
            var mask1 = match.inv() and (match - 0x101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while (mask1 != 0L) {
                val trailing = java.lang.Long.numberOfTrailingZeros(mask1) shr 3
                val index = (offset + trailing) and mask
                if (keys[index] == key) {
                    return index
                }
                mask1 = mask1 and (mask1 - 1) // Clear lowest set bit
            }

            // An empty slot in the group ends the probe
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return -1
            }

            probeIndex += 8
            offset = (offset + probeIndex) and mask
        }
    }

    /**
     * Maps are equal when sizes match and every full slot here has its key and value in other.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        } else if (other !is IntObjectMap<*>) {
            return false
        } else if (other.size != size) {
            return false
        } else {
            val keys = this.keys
            val values = this.values
            val metadata = this.metadata
            // The walk covers words 0 through size-2; a table with fewer than two words counts as
            // empty.
            val metadataIndexLimit = metadata.size - 2
            if (metadataIndexLimit < 0) {
                return true
            } else {
                var metaIndex = 0

                while (true) {
                    var v = metadata[metaIndex]
                    // Skips words whose bytes hold no full slot.
                    if (v.inv() shl 7 and v and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // Gives 8 slots for every word before the limit and 7 on the limit word.
                        // For example, metaIndex 3 with limit 3 gives (0).inv() ushr 31 = 1, so 7.
                        val bitRangeCount = 8 - ((metaIndex - metadataIndexLimit).inv() ushr 31)

                        for (slot in 0 until bitRangeCount) {
                            if ((v and 255L) < 128L) {
                                val index = (metaIndex shl 3) + slot
                                val key = keys[index]
                                val value = values[index]
                                if (value == null) {
                                    // A null value matches only if other also holds the key with
                                    // null.
                                    if (other[key] != null || !other.containsKey(key)) {
                                        return false
                                    }
                                } else if (value != other[key]) {
                                    return false
                                }
                            }

                            // Moves the next slot's metadata byte into the low 8 bits.
                            v = v shr 8
                        }

                        if (bitRangeCount != 8) {
                            return true
                        }
                    }

                    if (metaIndex == metadataIndexLimit) {
                        return true
                    }

                    ++metaIndex
                }
            }
        }
    }

    /**
     * Sums key xor value hash over full slots, so the result does not depend on slot order, which
     * keeps it consistent with equals.
     */
    final override fun hashCode(): Int {
        val keys = this.keys
        val values = this.values
        var result = 0
        val metadata = this.metadata
        val metadataIndexLimit = metadata.size - 2
        if (metadataIndexLimit < 0) {
            return 0
        } else {
            var metaIndex = 0

            while (true) {
                var v = metadata[metaIndex]
                if (v.inv() shl 7 and v and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    val maxBit = 8
                    // Evaluates to 1 only on the limit word, which cuts that word's scan to 7
                    // slots.
                    val bitRangeCount = (metaIndex - metadataIndexLimit).inv() ushr 31
                    val maxBitIndex = maxBit - bitRangeCount

                    for (slot in 0 until maxBitIndex) {
                        if ((v and 255L) < 128L) {
                            val index = (metaIndex shl 3) + slot
                            val key = keys[index]
                            val value = values[index]
                            val keyHash = key
                            val valueHash = if (value != null) value.hashCode() else 0
                            result += keyHash xor valueHash
                        }

                        v = v shr 8
                    }

                    if (maxBitIndex != maxBit) {
                        break
                    }
                }

                if (metaIndex == metadataIndexLimit) {
                    break
                }

                ++metaIndex
            }

            return result
        }
    }

    final override fun toString(): String {
        if (size == 0) {
            return "{}"
        } else {
            val sb = StringBuilder("{")
            val keys = this.keys
            val values = this.values
            val metadata = this.metadata
            val metadataIndexLimit = metadata.size - 2
            if (metadataIndexLimit < 0) {
                sb.append('}')
                return sb.toString()
            } else {
                var ix = 0
                var metaIndex = 0

                while (true) {
                    var v = metadata[metaIndex]
                    if (v.inv() shl 7 and v and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        val maxBit = 8
                        val bitRangeCount = (metaIndex - metadataIndexLimit).inv() ushr 31
                        val maxBitIndex = maxBit - bitRangeCount

                        for (slot in 0 until maxBitIndex) {
                            if ((v and 255L) < 128L) {
                                val index = (metaIndex shl 3) + slot
                                val key = keys[index]
                                var value = values[index]
                                sb.append(key)
                                sb.append("=")
                                // Prints a placeholder for a self-reference, which prevents
                                // toString from recursing without end.
                                if (value === this) {
                                    value = "(this)"
                                }

                                sb.append(value)
                                ++ix
                                // Adds a separator only until size entries have been written, so
                                // none trails the last entry.
                                if (ix < size) {
                                    sb.append(", ")
                                }
                            }

                            v = v shr 8
                        }

                        if (maxBitIndex != maxBit) {
                            break
                        }
                    }

                    if (metaIndex == metadataIndexLimit) {
                        break
                    }

                    ++metaIndex
                }

                sb.append('}')
                return sb.toString()
            }
        }
    }
}
