/*
 * Treats a ResultCache as a multimap. A key holds one value directly until a second, different
 * instance is added; from then on it holds a ValueSet. putValue upgrades a single value to a set,
 * while removeValue and removeValueFromAll drop a key once it has no values left.
 * removeValueFromAll reads the metadata words directly, eight slot bytes per Long.
 */
package unnamed

/**
 * Associate a [value] with the specified [key] in a multi value hashmap.
 *
 */
fun putValue(lu: ResultCache, key: Any, value: Any) {
    val index = lu.findInsertIndex(key)
    // A negative index means the key is absent and index.inv() is its free slot; for example, -4
    // gives slot 3. A non-negative index is the key's current slot.
    val exists = index < 0

    // current value stored for key
    val set = if (exists) null else lu.values[index]

    val newValue = if (set == null) {
        value
    } else if (set is ValueSet<*>) {
        @Suppress("UNCHECKED_CAST")
        (set as ValueSet<Any>).add(value)
        set
    } else if (set !== value) {
        ValueSet<Any>().apply {
            add(set)
            add(value)
        }
    } else {
        set
    }

    if (exists) {
        val realIndex = index.inv()
        lu.keys[realIndex] = key
        lu.values[realIndex] = newValue
    } else {
        lu.values[index] = newValue
    }
}

/**
 * Remove a [value] associated with the specified [key] onto a multi value hashmap.
 *
 */
fun removeValue(lu: ResultCache, key: Any, value: Any): Boolean {
    // A key with no entry returns false without changing anything.
    val set = lu.get(key) ?: return false
    return if (set is ValueSet<*>) {
        @Suppress("UNCHECKED_CAST")
        val removed = (set as ValueSet<Any>).remove(value)
        // A key whose set has just become empty is removed, so no key is left holding an empty
        // ValueSet.
        if (removed && set.isEmpty()) {
            lu.remove(key)
        }
        removed
    } else if (set == value) {
        lu.remove(key)
        true
    } else {
        false
    }
}

/**
 * Removes a reference by value from all keys
 *
 */
fun removeValueFromAll(lu: ResultCache, value: Any) {
    // This is the index of the last metadata word that gets scanned.
    val lastIndex = lu.metadata.size - 2
    for (i in 0..lastIndex) {
        val m = lu.metadata[i]
        // Skips a group only when each of its eight bytes has the high bit set and the lowest bit
        // clear.
        if ((m.inv().shl(7) and m and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // n is 8 for every word before lastIndex; at i == lastIndex, (0).inv() is -1, ushr 31
            // gives 1, and n becomes 7.
            val n = 8 - (i - lastIndex).inv().ushr(31)
            var j = 0
            var cur = m
            while (j < n) {
                // A byte below 128 marks an occupied slot, and its position in the word gives the
                // slot index (i * 8) + j.
                if ((cur and 255L) < 128L) {
                    val index = (i shl 3) + j
                    val set = lu.values[index]

                    val empty = if (set is ValueSet<*>) {
                        @Suppress("UNCHECKED_CAST")
                        (set as ValueSet<Any>).remove(value)
                        set.isEmpty()
                    } else {
                        // if equal, key is now empty
                        set === value
                    }

                    if (empty) {
                        lu.removeAt(index)
                    }
                }
                cur = cur shr 8
                j++
            }
            // Only the word at lastIndex has n != 8, so this ends the scan after that word.
            if (n != 8) {
                break
            }
        }
    }
}
