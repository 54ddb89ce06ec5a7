/*
 * Helpers that always throw, one for a bad argument and one for an illegal state.
 */
package unnamed

object Checks {
    @JvmStatic
    fun requireArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun requireState(message: String) {
        throw IllegalStateException(message)
    }
}
