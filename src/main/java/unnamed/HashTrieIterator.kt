/*
 * Walks a hash trie depth-first with one Loader2 cursor per depth in iterators. In each cursor the
 * first dataSize slots (twice the node's dataMap bit count) are data and the remaining slots hold
 * child nodes. index marks the depth whose cursor has data ready; next reads from it, then advance
 * finds the next such depth or clears hasMore.
 */
package unnamed

internal abstract class HashTrieIterator<K, V, T>(
    root: Node<K, V>,
    private val iterators: Array<Loader2<K, V, T>>,
) : Iterator<T> {

    private var index = 0
    private var hasMore = true

    init {
        iterators[0].reset(root.buffer, Integer.bitCount(root.dataMap) * 2, 0)
        index = 0
        advance()
    }

    private fun advance() {
        val currentIndex = index
        val iterator = iterators[currentIndex]

        if (iterator.index < iterator.dataSize) {
            return
        }

        // Works upward from the current depth: descend from this level if possible, else step past
        // one child and retry, else advance the parent and empty this level.
        for (j in currentIndex downTo 0) {
            val nextIndex = findNextIndex(j)
            if (nextIndex != -1) {
                index = nextIndex
                return
            }

            val previousIterator = iterators[j]
            if (previousIterator.index < previousIterator.buffer.size) {
                previousIterator.index++
                val tmpNextIndex = findNextIndex(j)
                if (tmpNextIndex != -1) {
                    index = tmpNextIndex
                    return
                }
            }

            if (j > 0) {
                val parentIterator = iterators[j - 1]
                parentIterator.index++
            }

            iterators[j].reset(Node.EMPTY.buffer, 0, 0)
        }

        hasMore = false
    }

    private fun findNextIndex(i: Int): Int {
        val iterator = iterators[i]
        if (iterator.index < iterator.dataSize) {
            return i
        }

        if (iterator.index < iterator.buffer.size) {
            @Suppress("UNCHECKED_CAST")
            val node = iterator.buffer[iterator.index] as Node<K, V>
            // At depth 6 a child's whole buffer counts as data, so no deeper level is entered.
            if (i == 6) {
                iterators[i + 1].reset(node.buffer, node.buffer.size, 0)
            } else {
                val tmpCount = Integer.bitCount(node.dataMap) * 2
                iterators[i + 1].reset(node.buffer, tmpCount, 0)
            }
            // Recurses downward until a level with data is found or a cursor has no children left.
            return findNextIndex(i + 1)
        }

        return -1
    }

    final override fun hasNext(): Boolean {
        return hasMore
    }

    override fun next(): T {
        if (hasNext()) {
            val result = iterators[index].next()
            advance()
            return result
        } else {
            IteratorErrors.noSuchElement()
        }
    }
}
