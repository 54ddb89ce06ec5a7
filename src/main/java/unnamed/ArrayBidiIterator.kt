/*
 * Walks an array both ways with the cursor from BidiIteratorBase: next reads then advances,
 * previous steps back then reads.
 */
package unnamed

class ArrayBidiIterator<out T>(
    val items: Array<out T>,
    index: Int,
    size: Int
) : BidiIteratorBase<T>(index, size) {

    override fun next(): T {

        if (hasNext()) return items[cursor++]
        throwNoSuchElement()
    }

    override fun previous(): T {
        if (hasPrevious()) return items[--cursor]
        throwNoSuchElement()
    }
}
