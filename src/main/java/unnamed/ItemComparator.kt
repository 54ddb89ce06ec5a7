/*
 * Sorts entries by their order value in ascending order using compareValues.
 */
package unnamed

private class ItemComparator :
    Comparator<SortableEntry> {
    override fun compare(
        a: SortableEntry,
        b: SortableEntry,
    ): Int = compareValues(a.order, b.order)
}
