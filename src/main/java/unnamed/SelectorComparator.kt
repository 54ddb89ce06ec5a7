/*
 * Orders items by comparing the Comparable values that selector returns.
 */
package unnamed

class SelectorComparator<T>(
    @JvmField val selector: (T) -> Comparable<Any?>
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = selector(o1).compareTo(selector(o2))
}
