/*
 * Binary min-heap of Long keys that hands out stable int handles: keys and handles are parallel
 * heap arrays, and positions maps each handle to its heap index. Unused handles are chained
 * through positions with freeHead as head, so all three arrays must be set, and positions chained,
 * before the first insert.
 */
package unnamed

class LongPriorityQueue {
    var size = 0
    lateinit var keys: LongArray
    lateinit var handles: IntArray
    lateinit var positions: IntArray
    var freeHead = 0

    fun insert(value: Long): Int {
        if (size + 1 > keys.size) {
            keys = (LongArray(keys.size * 2) { 0L }).apply { keys.copyInto(this) }
            // keys has already grown, so its size is the new capacity
            handles = (IntArray(keys.size) { 0 }).apply { handles.copyInto(this) }
        }

        val index = size++

        if (freeHead >= positions.size) {
            // Unused slots form a free list: each one points to the next
            positions = (IntArray(positions.size * 2) { it + 1 }).apply { positions.copyInto(this) }
        }

        val handle = freeHead
        freeHead = positions[handle]
        keys[index] = value
        handles[index] = handle
        positions[handle] = index

        var child = index
        while (child > 0) {
            // The parent of index i is (i + 1) / 2 − 1; for example child 4 gives 1 and child 1
            // gives 0.
            val parent = (child + 1 shr 1) - 1

            if (keys[parent] <= value) break

            swap(parent, child)
            child = parent
        }

        return handle
    }

    fun swap(a: Int, b: Int) {
        val value = keys[a]
        keys[a] = keys[b]
        keys[b] = value
        val handle = handles[a]
        handles[a] = handles[b]
        handles[b] = handle
        // Both handles get their new heap index, so each handle still finds its key.
        positions[handles[a]] = a
        positions[handles[b]] = b
    }
}
