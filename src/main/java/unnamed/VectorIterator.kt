/*
 * Moves both ways over a PersistentVector and can insert, remove and replace elements through it.
 * Indices below the tail start are read through a TrieIterator over the root, and the rest
 * straight from the tail array. Each mutation updates size and expectedModCount and then rebuilds
 * the trie cursor with resetTrie.
 */
package unnamed

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVector
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.TrieIterator

internal class VectorIterator<T>(
    private val vector: PersistentVector<T>,
    index: Int
) : PersistentListIteratorBase<T>(index, vector.size), MutableListIterator<T> {

    /**
     * The value -1 blocks remove and set until next or previous returns an element.
     */
    private var lastReturnedIndex = -1
    private var trieIterator: TrieIterator<T>? = null
    private var expectedModCount = vector.modCount

    init {
        resetTrie()
    }

    private fun checkModCount() {
        if (expectedModCount != vector.modCount) {
            throwConcurrentModification()
        }
    }

    /**
     * Inserts at the cursor and steps past it, so next returns the element that followed;
     * lastReturnedIndex is cleared, as it is after remove.
     */
    override fun add(element: T) {
        checkModCount()
        vector.add(index, element)
        index++
        size = vector.size
        expectedModCount = vector.modCount
        lastReturnedIndex = -1
        resetTrie()
    }

    private fun resetTrie() {
        val root = vector.root
        if (root == null) {
            trieIterator = null
            return
        }
        // The tail start is size minus one, rounded down to a multiple of 32: size 70 gives 64, so
        // elements 64 to 69 are in the tail.
        val rootSize = vector.size.dec() and -32
        var fixedIndex = index
        if (fixedIndex > rootSize) fixedIndex = rootSize
        // Trie height from the shift: shift 5 gives height 2.
        val rootShift = vector.shift / 5 + 1
        val currentTrie = trieIterator
        if (currentTrie == null) {
            trieIterator = TrieIterator(root, fixedIndex, rootSize, rootShift)
            return
        }
        currentTrie.index = fixedIndex
        currentTrie.apply {
            tailOffset = rootSize
            height = rootShift
        }
        if (currentTrie.path.size < rootShift) {
            currentTrie.path = arrayOfNulls(rootShift)
        }
        currentTrie.path[0] = root
        // At the tail start, the trie is reset one element earlier and isAtTail is set, so
        // previous can still step back into it.
        val isAtTail = fixedIndex == rootSize
        currentTrie.isAtTail = isAtTail
        currentTrie.reset(fixedIndex - if (isAtTail) 1 else 0, 1)
    }

    override fun next(): T {
        checkModCount()
        if (hasNext()) {
            lastReturnedIndex = index
            val currentTrie = trieIterator
            return if (currentTrie == null) {
                vector.tail[index++]
            } else if (currentTrie.hasNext()) {
                index++
                currentTrie.next()
            } else {
                // Once the trie is exhausted the element is in the tail: index 66 with tailOffset
                // 64 reads tail[2].
                vector.tail[index++ - currentTrie.tailOffset]
            }
        }
        throwNoSuchElement()
    }

    override fun previous(): T {
        checkModCount()
        if (hasPrevious()) {
            lastReturnedIndex = index - 1
            val currentTrie = trieIterator
            val currentVector = vector
            return if (currentTrie == null) {
                currentVector.tail[--index]
            } else {
                val tailOffset = currentTrie.tailOffset
                // Past the tail start, the previous element is in the tail; at exactly tailOffset
                // it comes from the trie.
                if (index > tailOffset) {
                    currentVector.tail[--index - tailOffset]
                } else {
                    index--
                    currentTrie.previous()
                }
            }
        }
        throwNoSuchElement()
    }

    override fun remove() {
        checkModCount()
        if (lastReturnedIndex != -1) {
            vector.removeAt(lastReturnedIndex)
            // After next, the removed element was before the cursor, so the cursor moves back onto
            // it; after previous, it was at the cursor, which stays put.
            if (lastReturnedIndex < index) {
                index = lastReturnedIndex
            }
            size = vector.size
            expectedModCount = vector.modCount
            lastReturnedIndex = -1
            resetTrie()
        } else {
            throwIllegalState()
        }
    }

    override fun set(element: T) {
        checkModCount()
        if (lastReturnedIndex != -1) {
            vector.set(lastReturnedIndex, element)
            expectedModCount = vector.modCount
            resetTrie()
        } else {
            throwIllegalState()
        }
    }
}
