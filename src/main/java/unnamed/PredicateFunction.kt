/*
 * Wraps an optional predicate as a function, and when the predicate is null every value passes.
 */
package unnamed

class PredicateFunction(val predicate: ItemPredicate?) : (Any) -> Boolean {
    override fun invoke(p1: Any): Boolean {
        return predicate?.test(p1) ?: true
    }
}
