/*
 * Sorts keyed items by keyResolver's index of their keys, highest index first, because t2 is
 * compared against t1.
 */
package unnamed

import java.util.Comparator

class KeyComparator<T>(val keyResolver: DataSourceType) :
    Comparator<KeyedItem> {
    override fun compare(t1: KeyedItem, t2: KeyedItem): Int {
        val key = t2.key
        val resolver = keyResolver
        return resolver.indexOf(key).compareTo(resolver.indexOf(t1.key))
    }
}
