/*
 * plus copies a set into a new insertion-ordered set, appends one element and leaves the input
 * unchanged; an element already present stays single.
 */
package unnamed

open class SetUtils2 : BaseScreen2() {

    companion object {

        @JvmStatic
        fun plus(set: Set<Any?>, element: Any?): LinkedHashSet<Any?> {
            val result = LinkedHashSet<Any?>(MapBase.capacityFor(set.size + 1))
            result.addAll(set)
            result.add(element)
            return result
        }

    }

}
