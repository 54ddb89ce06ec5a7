/*
 * Provides one shared no-argument function object whose every call returns true.
 */
package unnamed

object AlwaysTrueFunction : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
