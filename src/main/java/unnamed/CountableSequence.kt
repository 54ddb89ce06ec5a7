/*
 * Gives items as a sequence; by default, count walks the whole sequence to find its size.
 */
package unnamed

interface CountableSequence<out T> {
    fun sequence(): Sequence<T>

    val count: Int
        get() = sequence().count()
}
