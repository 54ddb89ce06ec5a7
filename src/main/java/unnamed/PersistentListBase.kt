/*
 * Base persistent list that builds contains, iteration, sublists and removal from indexOf,
 * listIterator, builder, removeAt and a predicate removeAll supplied by subclasses. Modifying
 * calls return a PersistentListApi.
 */
package unnamed

import kotlin.collections.AbstractList

abstract class PersistentListBase<E> : AbstractList<E>(), PersistentListApi<E> {
    final override fun contains(element: E): Boolean = indexOf(element) != -1
    final override fun containsAll(elements: Collection<E>): Boolean {
        // An empty argument is contained trivially; otherwise each element is checked through
        // indexOf.
        return elements.isEmpty() || elements.all { contains(it) }
    }

    final override fun iterator(): Iterator<E> = listIterator(0)
    final override fun listIterator(): ListIterator<E> = listIterator(0)
    final override fun subList(fromIndex: Int, toIndex: Int): List<E> = SubListView(this, fromIndex, toIndex)

    override fun addAll(elements: Collection<E>): PersistentListApi<E> {
        val builder = builder()
        builder.addAll(elements)
        return builder.build()
    }

    final override fun remove(element: E): PersistentListApi<E> {
        val index = indexOf(element)
        // Only the first occurrence is removed, and an absent element returns this same list.
        return if (index != -1) removeAt(index) else this
    }

    final override fun removeAll(elements: Collection<E>): PersistentListApi<E> = removeAll(ContainsPredicate(elements))
}
