/*
 * Merges results with the items whose index lies in from..to inclusive, sorted into a new list;
 * empty items returns an empty list even when results has entries.
 */
package unnamed

object RangeFilter {
    private val comparator = IndexComparator()

    fun filterByIndex(from: Int, to: Int, items: ArrayList<IndexedItem>, results: List<IndexedItem>): List<IndexedItem> {
        if (items.isEmpty()) return emptyList()

        val tempList = ArrayList<IndexedItem>(results)
        for (item in items) {
            val index = item.index
            if (index in from..to) {
                tempList.add(item)
            }
        }
        tempList.sortWith(comparator)
        return tempList
    }
}
