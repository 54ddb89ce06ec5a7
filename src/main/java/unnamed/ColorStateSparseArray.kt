/*
 * Maps int keys to values in two parallel arrays kept sorted by key, so lookups binary-search the
 * first size slots. Removed entries hold SparseArrayHelpers.DELETED. While
 * garbageCollectionPending is set, size(), keyAt() and valueAt() call SparseArrayHelpers.gc first,
 * so indexes refer to live entries. append and put use the same growth rule.
 */
package unnamed

import android.content.res.ColorStateList

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ColorStateSparseArray<E> @JvmOverloads constructor(initialCapacity: Int = 0) : Cloneable {
    /**
     * When true, size(), keyAt() and valueAt() run gc before answering, while append and put run
     * it only when the arrays are full.
     */
    @JvmField
    var garbageCollectionPending = false

    /**
     * Count of occupied slots; reading the field directly skips the gc that size() performs.
     */
    @JvmField
    var size = 0

    @JvmField
    var keys: IntArray

    @JvmField
    var values: Array<Any?>

    init {
        // Capacity is always sized for ten entries.
        var exponent = 4
        var capacityBytes: Int
        while (true) {
            capacityBytes = 40
            if (exponent >= 32) {
                break
            }
            capacityBytes = (1 shl exponent) - 12
            if (40 <= capacityBytes) {
                break
            }
            exponent++
        }
        val capacity = capacityBytes / 4
        keys = IntArray(capacity)
        values = arrayOfNulls<Any>(capacity)
    }

    fun append(key: Int, value: ColorStateList) {
        val currentSize = size
        // A key not above the current last key would break the sorted order at the tail, so it
        // goes through put instead.
        if (currentSize != 0 && key <= keys[currentSize - 1]) {
            put(key, value as E)
            return
        }
        if (garbageCollectionPending && currentSize >= keys.size) {
            SparseArrayHelpers.gc(this)
        }
        val insertIndex = size
        if (insertIndex >= keys.size) {
            // Grows to the smallest (1 shl i2) - 12 bytes that holds one more int: with 13 slots
            // full, 56 bytes are needed, so 116 is chosen, giving 29 slots.
            var n2 = (insertIndex + 1) * 4
            for (i2 in 4..31) {
                val k = (1 shl i2) - 12
                if (n2 <= k) {
                    n2 = k
                    break
                }
            }
            val newCapacity = n2 / 4
            keys = keys.copyOf(newCapacity)
            values = values.copyOf(newCapacity)
        }
        keys[insertIndex] = key
        values[insertIndex] = value
        size = insertIndex + 1
    }

    fun size(): Int {
        if (garbageCollectionPending) {
            SparseArrayHelpers.gc(this)
        }
        return size
    }

    fun keyAt(index: Int): Int {
        if (garbageCollectionPending) {
            SparseArrayHelpers.gc(this)
        }
        return keys[index]
    }

    operator fun get(key: Int): E? {
        // A hit on a DELETED slot counts as absent, and get does not run gc first.
        val index: Int = SearchUtils.binarySearch(size, key, keys)
        if (index >= 0) {
            val value = values[index]
            if (value !== SparseArrayHelpers.DELETED) {
                return value as E
            }
        }
        return null
    }

    fun valueAt(index: Int): E? {
        if (garbageCollectionPending) {
            SparseArrayHelpers.gc(this)
        }
        if (index >= values.size) {
            throw ArrayIndexOutOfBoundsException()
        }
        return values[index] as E
    }

    fun put(key: Int, value: E) {
        val i: Int = SearchUtils.binarySearch(size, key, keys)
        if (i >= 0) {
            values[i] = value
            return
        }
        // A miss yields the inverted insertion point; if that slot holds DELETED, it is reused
        // without shifting anything.
        var inserted = i.inv()
        val currentSize: Int = size
        if (inserted < currentSize && values[inserted] === SparseArrayHelpers.DELETED) {
            keys[inserted] = key
            values[inserted] = value
            return
        }
        if (garbageCollectionPending && currentSize >= keys.size) {
            SparseArrayHelpers.gc(this)
            // gc can move entries, so the insertion point is searched for again.
            inserted = SearchUtils.binarySearch(size, key, keys).inv()
        }
        val size1: Int = size
        if (size1 >= keys.size) {
            var n2 = (size1 + 1) * 4
            for (i2 in 4..31) {
                val k = (1 shl i2) - 12
                if (n2 <= k) {
                    n2 = k
                    break
                }
            }
            val newCapacity = n2 / 4
            keys = keys.copyOf(newCapacity)
            values = values.copyOf(newCapacity)
        }
        val size2: Int = size
        // Entries from inserted to the end move one slot right to free the insertion slot.
        if (size2 - inserted != 0) {
            val destPos = inserted + 1
            ArrayUtils.copyInts(destPos, inserted, keys, keys, size2)
            ArrayUtils.copyObjects(values, destPos, values, inserted, size)
        }
        keys[inserted] = key
        values[inserted] = value
        size++
    }

    public override fun clone(): ColorStateSparseArray<E> {
        val copy = super.clone() as ColorStateSparseArray<E>
        // The arrays are cloned so the copy can change independently, but the stored values are
        // shared.
        copy.keys = keys.clone()
        copy.values = values.clone()
        return copy
    }

    override fun toString(): String {
        if (size() <= 0) {
            return "{}"
        }
        val builder = StringBuilder(size * 28)
        builder.append('{')
        val count = size
        for (i in 0 until count) {
            if (i > 0) {
                builder.append(", ")
            }
            builder.append(keyAt(i))
            builder.append('=')
            val value = valueAt(i)
            // A value that is this array prints as a placeholder, which avoids recursing into its
            // own toString.
            if (value !== this) {
                builder.append(value)
            } else {
                builder.append("(this Map)")
            }
        }
        return builder.append('}').toString()
    }
}
