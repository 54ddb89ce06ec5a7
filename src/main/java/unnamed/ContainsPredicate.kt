/*
 * Predicate that is true when the element is in the wrapped collection, using the collection's own
 * membership test.
 */
package unnamed

internal class ContainsPredicate(val collection: Collection<*>) : (Any?) -> Boolean {
    override fun invoke(element: Any?): Boolean = element in collection
}
