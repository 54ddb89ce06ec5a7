/*
 * Returns the same constant tag string on every call; it serves as defaultTestTag's default
 * factory.
 */
package unnamed

object DefaultTestTagProvider : () -> String {
    override fun invoke(): String = "DEFAULT_TEST_TAG"
}
