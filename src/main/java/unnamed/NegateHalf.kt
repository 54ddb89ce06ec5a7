/*
 * Maps a number to minus half its Int value, truncating, so 5 gives -2.
 */
package unnamed

object NegateHalf : (Any?) -> Int {
    override fun invoke(p1: Any?): Int {
        // A null or non-Number argument makes the cast throw. Doubles are truncated first, so 3.9
        // becomes 3 and then -1.
        return -(p1 as Number).toInt() / 2
    }
}
