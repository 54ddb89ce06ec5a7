/*
 * Contract that exposes a value through take, plus a per-value accepts test.
 */
package unnamed

interface ValueSource<T> {
    val take: T
    fun accepts(value: T): Boolean
}
