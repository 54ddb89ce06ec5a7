/*
 * Iterates the keys of a ColorStateSparseArray in index order from 0. It reads size() again at
 * each hasNext, so the end follows the array's current size.
 */
package unnamed

import kotlin.collections.IntIterator

class IndexedListIterator(val list: ColorStateSparseArray<Any?>) : IntIterator() {
    var index: Int = 0

    public override fun hasNext(): Boolean = this.index < this.list.size()

    override fun nextInt(): Int {
        val current = this.index++

        return this.list.keyAt(current)
    }
}
