/*
 * A function from Int to Int that returns 0 for every input.
 */
package unnamed

object ZeroIntFunction : (Int) -> Int {
    override fun invoke(p1: Int): Int = 0
}
