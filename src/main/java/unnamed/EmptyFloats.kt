package unnamed

import java.util.Arrays

/**
 * Always yields an empty array; the table setup below runs only once, at initialisation.
 */
@JvmField
val EmptyFloats: FloatArray = run {
    // Sets up the tables of an empty set; only the side effects of this remain
    val capacity = ScatterTables.capacityFor(0)
    val size = if (capacity > 0) {
        Math.max(7, ScatterTables.normalizeCapacity(capacity))
    } else {
        0
    }
    val metadata = if (size == 0) {
        ScatterTables.emptyGroup
    } else {
        val length = (size + 15 and 7.inv()) shr 3
        LongArray(length).also { Arrays.fill(it, 0, length, -9187201950435737472L) }
    }
    val index = size shr 3
    val shift = (size and 7) shl 3
    val sentinel = 255L shl shift
    // Writes the sentinel byte into the slot at the end of the metadata.
    metadata[index] = metadata[index] and sentinel.inv() or sentinel
    val elements = FloatArray(size)
    // Returns a fresh empty array, so the element table built above is not used.
    FloatArray(0)
}
