/*
 * Mutable iterator over a collection addressed by position. Subclasses supply element access and
 * removal by position, while this class tracks the cursor and the remaining size.
 */
package unnamed

abstract class IndexedIterator<T>(var size: Int) : MutableIterator<T> {

    var index = 0
    var canRemove = false

    abstract fun elementAt(position: Int): T

    abstract fun removeAt(position: Int)

    override fun hasNext(): Boolean = index < size

    override fun next(): T {
        if (hasNext()) {
            val element: T = elementAt(index)
            index = index + 1
            this.canRemove = true
            return element
        } else {
            IterationErrors.noMoreElements()
            throw NoSuchElementException()
        }
    }

    /**
     * Removal steps the cursor back onto the element just returned, so the next call yields the
     * element that shifted into its place. canRemove permits one removal per call to next.
     */
    override fun remove() {
        if (this.canRemove) {
            index = index - 1
            removeAt(index)
            this.size = this.size - 1
            this.canRemove = false
        } else {
            Preconditions2.fail("Call next() before removing an element.")
        }
    }
}
