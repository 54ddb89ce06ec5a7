/*
 * Finds an item's position in a lazy list by its key. It scans the state's item provider from
 * index 0 and returns the first matching index, or -1 when no key matches.
 */
package unnamed

internal class KeyIndexFinder(
    private val state: LazyListState
) : Function1<Any?, Int> {

    override fun invoke(searchedKey: Any?): Int {
        val itemProvider = state.itemProvider()
        val itemsCount = itemProvider.itemCount
        for (i in 0 until itemsCount) {
            // Keys are compared with ==, so a null searched key matches the first item whose key
            // is null. The cost is linear in the item count.
            if (itemProvider.getKey(i) == searchedKey) return i
        }
        return -1
    }
}
