/*
 * Wraps a list with value equality based on items alone. invalidateCurrentItems is fixed at true
 * in both hashCode and toString, so instances with equal items are equal and share a hash.
 */
package unnamed

class ListData<T>(
    val items: List<T>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ListData<*> && items == other.items) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // true.hashCode() is 1231, so an empty list (hash 1) gives 31 + 1231 = 1262.
        val hash = items.hashCode() * 31
        return true.hashCode() + hash
    }

    override fun toString(): String = "ListData(items=$items, invalidateCurrentItems=true)"
}
