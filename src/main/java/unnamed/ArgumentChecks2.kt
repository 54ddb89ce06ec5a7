/*
 * Throws IllegalArgumentException with the given message and never returns normally.
 */
package unnamed

object ArgumentChecks2 {
    @JvmStatic
    fun fail(message: String): Unit {
        throw IllegalArgumentException(message)
    }
}
