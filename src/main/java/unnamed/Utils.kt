/*
 * Gives a Nothing-typed helper that always throws UnsupportedOperationException when it is called.
 */
package unnamed

object Utils {
    fun unsupported(): Nothing = throw UnsupportedOperationException()
}
