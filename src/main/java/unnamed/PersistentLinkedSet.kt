/*
 * Immutable insertion-ordered set backed by a persistent hash map from each element to its Links,
 * meaning its previous and next neighbours. first and last anchor the chain, and Sentinel.NONE
 * marks a missing neighbour. add and query return new sets without changing this one. add returns
 * this for an element already present, and query returns this for an absent one.
 */
package unnamed

import kotlin.collections.AbstractSet

internal class PersistentLinkedSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val map: PersistentHashMap<E, Links>
) : AbstractSet<E>(), ObservableSet<E> {

    override val size: Int get() = map.size

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun add(element: E): PersistentLinkedSet<E> {
        if (map.containsKey(element)) return this

        if (isEmpty()) {
            // A lone element becomes both first and last.
            return PersistentLinkedSet(element, element, map.removeKey(element, Links()) as PersistentHashMap<E, Links>)
        }

        val lastVal = last
        val lastLinks = map[lastVal] as Links

        // Appending rewrites two entries: the old last gets element as next, and element points
        // back to it with no next.
        return PersistentLinkedSet(
            first,
            element,
            map
                .removeKey(lastVal, Links(lastLinks.prev, element))
                .removeKey(element, Links(lastVal, Sentinel.NONE)) as PersistentHashMap<E, Links>
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun query(element: E): PersistentLinkedSet<E> {
        val links = map[element] ?: return this
        val prev = links.prev
        val next = links.next
        var newMap = map

        val beforeRemove = newMap.root
        // Comparing roots by identity shows whether the entry was dropped, and a null root means
        // the map became empty.
        val afterRemove = beforeRemove.remove(element.hashCode(), 0, element)

        if (beforeRemove !== afterRemove) {
            newMap = if (afterRemove == null) {
                PersistentHashMap.EMPTY as PersistentHashMap<E, Links>
            } else {
                PersistentHashMap(afterRemove, newMap.size - 1)
            }
        }

        // For chain a-b-c, removing b makes a's next c and c's prev a.
        if (prev !== Sentinel.NONE) {
            val prevLinks = newMap[prev] as Links
            newMap = newMap.removeKey(prev, Links(prevLinks.prev, next)) as PersistentHashMap<E, Links>
        }
        if (next !== Sentinel.NONE) {
            val nextLinks = newMap[next] as Links
            newMap = newMap.removeKey(next, Links(prev, nextLinks.next)) as PersistentHashMap<E, Links>
        }

        // Removing the head promotes its next to first; removing the tail promotes its prev to
        // last.
        return PersistentLinkedSet(
            if (prev === Sentinel.NONE) next else first,
            if (next === Sentinel.NONE) prev else last,
            newMap
        )
    }

    override fun iterator(): Iterator<E> = PersistentLinkedSetIterator(first, map)

    companion object {
        @Suppress("UNCHECKED_CAST")
        val EMPTY: PersistentLinkedSet<Nothing> =
            PersistentLinkedSet(Sentinel.NONE, Sentinel.NONE, PersistentHashMap.EMPTY as PersistentHashMap<Nothing, Links>)
    }
}
