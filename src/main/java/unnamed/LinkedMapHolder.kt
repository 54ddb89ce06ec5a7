/*
 * Holds a mutable map whose iteration follows key insertion order.
 */
package unnamed

class LinkedMapHolder<T> {
    val entries = LinkedHashMap<T, Any?>()
}
