/*
 * Produces a lazy sequence of source values that ends at the first null.
 */
package unnamed

class SequenceGenerator(private val source: ValueSource) {
    fun generate(): Sequence<Any> = sequence {
        while (true) { yield(source.invoke() ?: break) }
    }
}
