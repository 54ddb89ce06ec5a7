/*
 * Walks an array in order by a cursor; reading past the end steps the cursor back and throws
 * NoSuchElementException.
 */
package unnamed

internal class ArrayIterator<T>(
    private val array: Array<T>
) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (exception: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(exception.message)
        }
    }
}
