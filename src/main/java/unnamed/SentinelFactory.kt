/*
 * Supplies a shared container holding 0 and new containers holding null.
 */
package unnamed

object SentinelFactory {

    val emptyValue = ObjectContainer<Any>(0)

    fun <K> create(): ObjectContainer<K> {
        return ObjectContainer(null)
    }

}
