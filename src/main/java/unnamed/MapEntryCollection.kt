/*
 * Presents a cache's entries as a mutable collection. The size comes from entryCount, clear
 * empties the cache itself, and iteration is delegated to mj7 over the same cache. add always
 * throws, so entries cannot be inserted through this view.
 */
package unnamed

internal class MapEntryCollection<K, V>(private val cache: Cache<K, V>) : MutableCollectionBase<Map.Entry<K, V>>() {

    override fun count(): Int {
        return cache.entryCount()
    }

    override fun add(element: Map.Entry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        cache.clear()
    }

    override fun iterator(): MutableIterator<Map.Entry<K, V>> {
        return mj7(cache)
    }
}
