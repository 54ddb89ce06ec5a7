/*
 * Maps an index to the transformed item at that position. An out-of-range index throws from the
 * list lookup.
 */
package unnamed

class ListItemMapper<T, R>(val items: List<T>,
                           val transform: Function1<T, R>) : Function1<Int, R> {
    override fun invoke(index: Int): R {
        return transform(items[index])
    }
}
