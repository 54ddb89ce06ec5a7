/*
 * Pairs each target with the stored predicate in a new FilteredTarget.
 */
package unnamed

class ListFilterFunction(private val predicate: (FilterTarget) -> Boolean) : (FilterTarget) -> FilteredTarget {
    override fun invoke(target: FilterTarget): FilteredTarget = FilteredTarget(target, predicate)
}
