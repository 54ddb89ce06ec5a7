/*
 * Open-addressed map from object keys to float values that probes eight slots at a time. Slot i
 * owns keys[i], values[i] and one control byte, with eight control bytes packed into each long of
 * controls. findIndex hashes the key, tests a 7-bit tag against a whole group of control bytes at
 * once, and confirms each candidate with ==. equals, hashCode and toString walk controls word by
 * word and treat bytes below 128 as occupied slots. Reading the lateinit arrays before they are
 * assigned throws UninitializedPropertyAccessException.
 */
package unnamed

import java.lang.Long.numberOfTrailingZeros

abstract class ObjectFloatMap<K> {
    var size: Int = 0
    lateinit var keys: Array<Any?>
    lateinit var values: FloatArray
    lateinit var controls: LongArray
    /**
     * Slot count minus one. Masking with it covers every slot without gaps only when the slot
     * count is a power of two.
     */
    var capacityMask: Int = 0

    fun findIndex(key: K): Int {
        // The multiply and xor scramble the key's hash, which is 0 for a null key. The low 7 bits
        // become the tag, and the bits above them pick the first probe slot.
        val hashCode = key.hashCode() * -862048943
        val hash = hashCode xor (hashCode shl 16)
        val hash2 = hash and 0x7f

        var probeOffset = 0
        var baseIndex = hash ushr 7
        while (true) {
            val index = baseIndex and capacityMask
            // Example: index 10 gives word 1 and shift 16, so the group is controls[1] ushr 16
            // joined with the low 16 bits of controls[2], moved to the top.
            val offset = index shr 3
            val shift = (index and 7) shl 3
            // Group of 8 control bytes starting at index, possibly spanning two longs
            val group = (controls[offset + 1] shl (64 - shift) and (-shift.toLong() shr 63)) or (controls[offset] ushr shift)
            // Each byte of match is zero where its control byte equals the tag. The next line sets
            // the top bit of such bytes, one per candidate slot.
            val match = hash2 * 72340172838076673L xor group
            var metadataMatches = match.inv() and (match - 72340172838076673L) and -9187201950435737472L
            while (metadataMatches != 0L) {
                // Trailing zeros divided by 8 give the byte position. Example: 23 trailing zeros
                // gives byte 2, so the slot is index + 2, wrapped by capacityMask, since + binds
                // tighter than and.
                val i = (numberOfTrailingZeros(metadataMatches) shr 3) + index and capacityMask
                if (keys[i] == key) {
                    return i
                }
                // Clearing the lowest set bit moves on to the next candidate in the same group.
                metadataMatches = metadataMatches and (metadataMatches - 1L)
            }
            // An empty slot in the group ends the probe sequence
            val available = group and (group.inv() shl 6) and -9187201950435737472L
            if (available != 0L) {
                return -1
            }
            // Each miss widens the jump by another 8, so the groups probed start at base, base +
            // 8, base + 24, base + 48 and so on.
            probeOffset += 8
            baseIndex = index + probeOffset
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectFloatMap<*>) return false
        val otherMap = other as ObjectFloatMap<K>
        // With equal sizes, finding every entry of this map in other with an equal value means
        // both hold the same entries.
        if (otherMap.size != size) return false

        // Words 0 through controls.size - 2 are scanned, so the last word is never visited here.
        // With fewer than two words nothing is scanned and the maps count as equal.
        val lastIndex = controls.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var word = controls[i]
                // Words the test finds without any occupied slot are skipped whole.
                if (word.inv() shl 7 and word and -9187201950435737472L != -9187201950435737472L) {
                    // This gives 8 for every word except the last scanned one, which gets 7.
                    // Example: when i equals lastIndex, (i - lastIndex).inv() is -1, so its top
                    // bit adds 1.
                    val groupSize = 8 - (i - lastIndex).inv().ushr(31)
                    for (j in 0..<groupSize) {
                        // A low byte below 128 marks an occupied slot. Shifting word right by 8
                        // after each byte brings the next slot's byte down.
                        if (word and 255L < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index] as K
                            val value = values[index]
                            val otherIndex = otherMap.findIndex(key)
                            if (otherIndex < 0 || value != otherMap.values[otherIndex]) {
                                return false
                            }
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
        var result = 0

        val lastIndex = controls.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var word = controls[i]
                if (word.inv() shl 7 and word and -9187201950435737472L != -9187201950435737472L) {
                    val groupSize = 8 - (i - lastIndex).inv().ushr(31)
                    for (j in 0..<groupSize) {
                        if (word and 255L < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index] as K
                            val value = values[index]
                            // Summing key-hash xor value-hash makes the result independent of slot
                            // order, so equal maps hash alike whatever their layout.
                            result += key.hashCode() xor value.hashCode()
                        }
                        word = word shr 8
                    }
                    if (groupSize != 8) {
                        return result
                    }
                }
                if (i == lastIndex) {
                    return result
                }
                i++
            }
        }
        return result
    }

    override fun toString(): String {
        if (size == 0) {
            return "{}"
        }
        val sb = StringBuilder().append('{')
        var count = 0

        val lastIndex = controls.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var word = controls[i]
                if (word.inv() shl 7 and word and -9187201950435737472L != -9187201950435737472L) {
                    val groupSize = 8 - (i - lastIndex).inv().ushr(31)
                    for (j in 0..<groupSize) {
                        if (word and 255L < 128L) {
                            val index = (i shl 3) + j
                            var key: Any? = keys[index]
                            val value = values[index]
                            // A map holding itself as a key prints "(this)" rather than calling
                            // its own toString again without end.
                            if (key === this) {
                                key = "(this)"
                            }
                            sb.append(key)
                            sb.append("=")
                            sb.append(value)
                            // The separator goes only between entries, so none follows the size-th
                            // entry.
                            if (++count < size) {
                                sb.append(", ")
                            }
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
        sb.append('}')
        return sb.toString()
    }
}
