/*
 * Mutable, fail-fast iterator over a Cache's hash trie, built on HashTrieIterator's stack of
 * per-depth iterators selected by index. next records the key at the current buffer position, then
 * lets the parent advance, and remove deletes that key from map. When more entries remain, remove
 * first captures the upcoming key, then rebuilds the stack along that key's hash path with
 * relocateEntry. The modCount snapshot makes next throw after changes made outside this iterator.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class BaseCache<K, V, T>(
    val map: Cache<K, V>,
    tcas: Array<Loader2<K, V, T>>
) : HashTrieIterator<K, V, T>(map.root, tcas), MutableIterator<T> {

    var lastKey: K? = null
    var canRemove = false
    var expectedModCount = map.modCount

    final override fun next(): T {
        if (map.modCount != expectedModCount) throw ConcurrentModificationException()
        if (!hasMore) throw NoSuchElementException()
        // Captured before super.next moves the position, so remove knows which key was last
        // returned.
        lastKey = iterators[index].buffer[iterators[index].position] as K
        canRemove = true
        return super.next()
    }

    final override fun remove() {
        check(canRemove)
        if (hasMore) {
            val lastKey = iterators[index].buffer[iterators[index].position] as K
            this.map.remove(this.lastKey as K)
            relocateEntry(lastKey.hashCode(), map.root, lastKey, 0)
        } else this.map.remove(this.lastKey as K)
        lastKey = null
        canRemove = false
        // This iterator's own removal changed modCount, and resyncing keeps the following next
        // from throwing.
        expectedModCount = map.modCount
    }

    /** Points the iterator stack at [key] again after the trie has changed. */
    fun relocateEntry(hash: Int, node: Node<*, *>, key: K, depth: Int) {
        // Five hash bits per level: depth 7 gives i = 35, which is past the last level.
        val i = depth * 5
        val it = iterators
        if (i > 30) {
            // Below the last level the node holds colliding keys; scan for the key.
            it[depth].reset(node.buffer, node.buffer.size, 0)
            while (it[depth].buffer[it[depth].position] != key) it[depth].position += 2
            index = depth
            return
        }

        val mask = 1 shl extractBits(hash, i)
        if (node.hasEntryAt(mask)) {
            val index = node.entryIndex(mask)
            it[depth].reset(
                node.buffer, 2 * Integer.bitCount(node.bitmap), index
            )
            this.index = depth
        } else {
            val index = node.nodeIndex(mask)
            val child = node.childAt(index)
            it[depth].reset(
                node.buffer, 2 * Integer.bitCount(node.bitmap), index
            )
            relocateEntry(hash, child, key, depth + 1)
        }
    }
}
