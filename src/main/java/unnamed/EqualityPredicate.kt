/*
 * Tests each value against expected with ==, null-safe on both sides.
 */
package unnamed

class EqualityPredicate(private val expected: Any?) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value == expected
}
