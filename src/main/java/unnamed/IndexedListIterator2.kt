/*
 * Iterates the sparse array's values in index order through size and valueAt.
 */
package unnamed

internal class IndexedListIterator2(
    val list: ColorStateSparseArray<Any>,
) : Iterator<Any> {

    private var index = 0

    override fun hasNext(): Boolean {
        return index < list.size()
    }

    override fun next(): Any {
        return list.valueAt(index++)
    }
}
