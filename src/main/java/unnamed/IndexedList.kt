/*
 * List type with a SubListView that exposes a window of a source list by translating each index by
 * fromIndex.
 */
package unnamed

interface IndexedList<E> : List<E> {

    class SubListView<E>(
        val source: IndexedList<E>,
        val fromIndex: Int,
        toIndex: Int
    ) : AbstractList<E>(), IndexedList<E> {

        init {
            // Bounds are validated once, against the source size at construction.
            ErrorMessages.checkRangeIndexes(fromIndex, toIndex, source.size)
        }

        override val size: Int = toIndex - fromIndex

        override fun get(index: Int): E {
            ErrorMessages.checkElementIndex(index, size)
            val sourceIndex = fromIndex + index
            return source[sourceIndex]
        }

        /**
         * Nested sublists point straight at the original source with offset bounds. For example, a
         * view starting at 2 asked for subList(1, 3) covers source indices 3 until 5.
         */
        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            ErrorMessages.checkRangeIndexes(fromIndex, toIndex, size)
            val offset = this.fromIndex
            return SubListView(source, fromIndex + offset, offset + toIndex)
        }
    }

}
