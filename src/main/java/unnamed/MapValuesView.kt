/*
 * A live values view over a KeyedSegmentMap. size, contains and clear go straight to the map, so
 * changes show in both. Adding through the view throws UnsupportedOperationException.
 */
package unnamed

import kotlin.collections.AbstractMutableCollection

internal class MapValuesView<K, V>(private val map: KeyedSegmentMap<K, V>) : AbstractMutableCollection<V>() {
    override val size: Int get() = map.size
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun clear() = map.clear()
    override fun contains(element: V): Boolean = map.containsValue(element)
    /**
     * Each call builds a new iterator backed by eight fresh helper iterators.
     */
    override fun iterator(): MutableIterator<V> =
        MapValuesIterator(map, Array<Loader2>(8) { ArrayMapValueIterator() })
}
